/*
 * Integer flags for yes/no states, with YES as 1 and NO as 0.
 */
package cn.zalriza.common.constant;

/**
 * @Description 是否状态码
 */
public class YesOrNoConstant {
    public final static Integer YES=1;
    public final static Integer NO=0;
}
