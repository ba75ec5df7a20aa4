/*
 * Chooses the next learned IR code for an air-conditioner button press from a list of packed
 * codes. Each code packs mode, fan mode, fan speed and temperature. Every method walks candidate
 * combinations in a fixed order and returns the first packed value found in the list, or -1 when
 * none exists. The temperature methods return -2 at their limits.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import java.util.ArrayList;

public class ACLearnedQueue {
	private ArrayList<Integer> irlist=null;
	//逻辑:
	//如果[温度值+]按钮按下,则以当前模式为基准,温度值一度为一级,依次判断模式组合是否存在
	//[低温值]按钮按下,则以当前模式为基准,温度值一度为一级,依次判断模式组合是否存在
	//[模式]按钮按下,则以当前模式为基准,切换模式后取最接近切换前温度的模式组合
	public ACLearnedQueue(ArrayList<Integer> irlist) {
		// The list is stored by reference, so later changes to it affect lookups.
		this.irlist=irlist;	
	}
	/**
	 * 温度值加操作，如果更高温度的参数组合存在，则返回IR值
	 * @return IR值
	 *       -1:      表示更高温度的组合不存在
	 *       -2:      已经到了最高值，不能再加了
	 */
	public int temUp(int ac_mode,int wind_mode,int wind_speed,int tem){
		// Searches upward to 30. For example, tem 28 tries 29 and then 30, while tem 30 returns -2
		// immediately.
		int tem_up_or_down=tem+1;//温度值加一级
		if(tem_up_or_down<=30){
			for(int tem_temp=tem_up_or_down;tem_temp<=30;tem_temp++){
				int ir=isContainsIR(ac_mode,wind_mode,wind_speed,tem_temp);
				if(ir==-1){
				}else{
					return ir;
				}
			}					
		}
		else{
			return -2;
		}
		return 	-1;	
	}
	/**
	 * 温度值减操作，如果更低温度的参数组合存在，则返回IR值
	 * @return IR值
	 *       -1:      表示更低温度的组合不存在
	 *       -2:      已经到了最低值，不能再减了
	 */
	public int temDown(int ac_mode,int wind_mode,int wind_speed,int tem){
		// Searches downward to 16. For example, tem 17 tries only 16, while tem 16 returns -2.
		int tem_up_or_down=tem-1;//温度值减一级
		if(tem_up_or_down>=16){	
			for(int tem_temp=tem_up_or_down;tem_temp>=16;tem_temp--){
				int ir=isContainsIR(ac_mode,wind_mode,wind_speed,tem_temp);
				if(ir==-1){
				}else{
					return ir;
				}
			}					
		}
		else{
			return -2;
		}
		return 	-1;	
	}
	
	/**
	 * 风速的四级切换，如果下一级的参数组合存在，则返回IR值
	 * @return IR值
	 *       -1:      表示不存在此组合
	 */
	public int nextSpeed(int ac_mode,int wind_mode,int wind_speed,int tem){
		//将风挡增加一级，循环查找存在的组合
		int  nextSpeed=wind_speed+1;
		int ir = -1;
		for(int ii=0;ii<4;ii++){
			// Wraps modulo 4. For wind_speed 3 it tries speeds 0, 1 and 2, and finally 3, the
			// current speed.
			ir=isContainsIR(ac_mode,wind_mode,((nextSpeed+ii)%4),tem);	
			if (ir != -1) return ir;
		}					
		return 	-1;
	}	
	/**
	 * 风模式取1，如果该参数组合存在，则返回IR值
	 * @return IR值
	 *       -1:      表示不存在此组合
	 */
	public int nextFixedFan(int ac_mode,int wind_mode,int wind_speed,int tem){
		return isContainsIR(ac_mode, 1, wind_speed, tem);
	}
	/**
	 * 风模式在0与1之间切换，如果该参数组合存在，则返回IR值
	 * @return IR值
	 *       -1:      表示不存在此组合
	 */
	public int nextAutoFan(int ac_mode,int wind_mode,int wind_speed,int tem){
		// Maps 0 to 1 and every other value to 0.
		return isContainsIR(ac_mode, (wind_mode==0)?1:0, wind_speed, tem);
	}
	/**
	 *模式切换，切换模式后取最接近切换前温度的模式组合，风模式与风挡从当前值开始依次查找
	 * @return IR值
	 *       -1:      表示不存在此组合
	 */
	public int nextMode(int ac_mode,int wind_mode,int wind_speed,int tem){
		for(int jj=0;jj<5;jj++){
			// Tries the four following modes modulo 5 and finally the current mode (jj=4). Within
			// each mode, fan modes and speeds start from the current values.
			int next_mode=(ac_mode+jj+1)%5;			
			for(int k=0;k<2;k++){
				int ir = 0;
				int auto_hand=(wind_mode+k)%2;
				for(int l=0;l<4;l++){
					int speed=(wind_speed+l)%4;
					for(int i=0;i<20;i++){
						// Temperatures fan outward as tem, tem, tem+1, tem-1, and so on, within 13
						// to 32. The higher neighbor is checked first at each step.
						int tem_temp=tem-i;
						//先判定比当前温度值高的值
						if(tem+i<33){	
							ir=isContainsIR(next_mode,auto_hand,speed,tem+i);
							if(ir!=-1){
								return ir;
							}
						}
						if(tem_temp>=13){	
							ir=isContainsIR(next_mode,auto_hand,speed,tem_temp);
							if(ir!=-1){
								return ir;
							}
						}
					}
				}
			}
		}
		return -1;
	}
	private int isContainsIR(int ac_mode,int wind_mode,int wind_speed,int tem){
		// Packing example: mode 1, fan 0, speed 2, tem 25 gives 1024+0+64+(25-13)+3 = 1103.
		Integer ir= ( (ac_mode) * 1024
					+ (wind_mode)*256
					+ (wind_speed)*32
					+ (tem-13) + 3);	
		// The boxed Integer is matched with equals through a linear scan of the list.
		if( irlist.contains(ir)){
			return ir;
		}
		else{
			return -1;
		}		
	}
}
