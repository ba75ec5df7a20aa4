package com.calvato.zigbulter.mobile.advance.ir;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 排序用  如按照索引有序排序 
 * ,如只需要按照 1 2 3 4等有序排列，就不用这个类 如 开关电源按钮，就只需要升降序排列即可 
 * 如频道1至5 则需按照4 1 5 2 3 这样排列，那理论上可以去除 使用 ,这个类的用法 就是在<br/>
 * 需要排序的变量上加上@IRSeq(4,1,5,2,3),加如 频道从上到下的这个顺序是数组的第2 3 4号按钮 （从0开始数）<br/>
 * 那么就在 变量前加上 @IRSeq(3,4,5,1,2) 即可排序<br/>
 * <b>注意</b>：当需要升序或降序时 请不要使用这个类<br/>
 * <b>注意</b>：只能用于需要动态添加view的类
 * <pre> 
  * 类的用法 就是在 
  * 需要排序的变量上加上
  * {@code @IRSeq(4,1,5,2,3)} ,加如 频道从上到下的这个顺序是数组的第2 3 4号按钮 （从0开始数） <br/>
  * 那么就在 变量前加上 {@code @IRSeq(3,4,5,1,2)} 即可排序<br/>
  * <b>注意</b>：当需要升序或降序时 请不要使用这个类<br/>
  * <b>注意</b>：只能用于需要动态添加view的类
 * </pre>
 *
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface IRSeq {
    // Each annotated field lists the order of its buttons. Runtime retention lets the order be
    // read by reflection while views are added dynamically. The default is {0}.
    int [] value() default 0;
}
