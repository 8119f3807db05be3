/*
 * Looks up constants of an enum implementing BaseEnum by their code and returns either the
 * constant or its name, falling back to a caller-given value or null.
 */
package cn.zalriza.common.utils;

import cn.zalriza.base.enums.BaseEnum;

public class EnumUtils {

    public static <T, E extends Enum<E> & BaseEnum<T>> E getByCode(Class<E> enumClass, T code) {
        return getByCode(enumClass,code,null);
    }
    public static <T,E extends Enum<E> & BaseEnum<T>> E getByCode(Class<E> enumClass, T code, E defaultValue){
        if(code == null || enumClass == null){
            return defaultValue;
        }
        // Scans the constants in declaration order and returns the first whose code equals the
        // given one, so duplicate codes resolve to the earliest constant.
        for(E o : enumClass.getEnumConstants()){
            if(code.equals(o.getCode())){
                return o;
            }
        }
        return defaultValue;
    }

    public static <T,E extends Enum<E> & BaseEnum<T>> String getNameByCode(Class<E> enumClass, T code,String defaultName){
        E e = getByCode(enumClass,code);
        return e != null ? e.getName():defaultName;
    }
    public static <T,E extends Enum<E> & BaseEnum<T>> String getNameByCode(Class<E> enumClass, T code){
        return getNameByCode(enumClass,code,null);
    }

}
