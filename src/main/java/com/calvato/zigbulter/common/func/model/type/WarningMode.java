package com.calvato.zigbulter.common.func.model.type;

/**
 * 声光报警
 */
public enum WarningMode {
	// ---Warning Modes------
	// 停止
    Stop(0),
    // 偷
    Burglar(1),
    Fire(2),
    // 情况
    Emergency(3),
    /**
     * Codes 4 to 63 are unused. From Null at 64, the sounds run to 96 with no gaps.
     */
    Null(64),
    Start(65),
    // 故障
    Fail(66),
    // 询问电话
   WakeUpCall(67),
    // 鞭炮
    Firecrackers(68),
     // 屁
    Fart(69),
    // 婴儿笑
    BabyLaughs(70),
    // 背景音乐
    BackgroundMusic(71),
    // 人笑
    MaleLaughter(72),
    // 狼
    Wolf(73),
    // 枪
    Shotgun(74),
    // 狗叫
    Dog(75),
    // 挥舞
    Waving(76),
    // 斑点
    Spot(77),
    // 分
    Minute(78),
    // 鼓
    Drums(79),
    // 惊愕
    Surprised(80),
    // 年
    Year(81),
    // 月
    month(82),
    // 日
    Day(83),
    // 掌声
    Applause(84),
    // 度
    Degree(85),
    // 报警2
    Alarm2(86),
    // 报警3
    Alarm3(87),
    // 报警5
    Alarm5(88),
    // 闹铃
    Alarmclock(89),
    // 门铃
    DoorBell(90),
    EmergencySound(91),
    // 电话
    Telephone(92),
    // 喇叭声
    Trumpet(93),
     // 鲸
    Whale(94),
    // 百分
    Percent(95),
    // 报警1
    Alarm1(96);
   
    /**
     * Holds the code, not ordinal(). From Null onward the two differ by 60; for example, Null has
     * ordinal 4 and value 64.
     */
    private final int value;
    private WarningMode(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
