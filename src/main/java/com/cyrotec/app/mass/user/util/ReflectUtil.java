/*
 * Wraps Java reflection so callers can read and write static or instance fields, call methods by
 * name and create objects without handling checked exceptions. Field lookup climbs the superclass
 * chain. Method lookup checks only the given class's own declared methods, matching parameter
 * types taken from the runtime classes of the arguments. Most failures are logged and become a
 * null result, but a missing field and a failed instantiation are thrown as RuntimeException.
 */
package com.cyrotec.app.mass.user.util;

import com.cyrotec.app.mass.user.viewEntity.BusinessAuthViewEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    
    /**
     * Searches fields of any visibility from clazz upward. On reaching a class with no superclass,
     * such as Object, the last NoSuchFieldException is rethrown wrapped in RuntimeException, so
     * the result is never null.
     */
    public static Field findField(Class<?> clazz,String fieldName){
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
            if(clazz.getSuperclass()==null){
                throw new RuntimeException(e);
            }else{
                return findField(clazz.getSuperclass(),fieldName);
            }
        }
    }
    
    /**
     * Passing null as the target to Field.get reads a static field. An access failure also yields
     * null, which callers cannot tell apart from a field that holds null.
     */
    public static Object getStaticFieldValue(Class clazz,String fieldName){
        Field field = findField(clazz,fieldName);
        if(field!=null) {
            field.setAccessible(true);
            try {
                return field.get(null);
            } catch (IllegalAccessException e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static void setStaticFieldValue(Class clazz,String fieldName,Object value){
        Field field = findField(clazz,fieldName);
        if(field!=null){
            field.setAccessible(true);
            try {
                field.set(null,value);
            } catch (IllegalAccessException e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The field is resolved from the object's runtime class, so fields declared on a subclass and
     * private fields inherited from a superclass are both reachable.
     */
    public static Object getFieldValue(Object object,String fieldName){
        Field field = findField(object.getClass(),fieldName);
        if(field!=null){
            field.setAccessible(true);
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static void setFieldValue(Object object,String fieldName,Object value){
        Field field = findField(object.getClass(),fieldName);
        if(field!=null){
            field.setAccessible(true);
            try {
                field.set(object,value);
            } catch (IllegalAccessException e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
                e.printStackTrace();
            }
        }
    }


    /**
     * Only methods declared on clazz itself are found, not inherited ones, and parameter types
     * must match exactly. A miss is logged and gives null.
     */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... paramTypes){
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Passes no varargs, so getParameterTypes gets an empty array and a method taking no
     * parameters is looked up.
     */
    public static Object invokeStaticNoArgs(Class clazz, String methodName){
        return ReflectUtil.invokeStatic(clazz, methodName);
    }
    
    public static Object invokeStatic(Class clazz,String methodName,Object...params){
        Method method = ReflectUtil.findMethod(clazz, methodName, ReflectUtil.getParameterTypes(params));
        if(method!=null){
            method.setAccessible(true);
            try {
                return method.invoke(null,params);
            } catch (Exception e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static Object invokeMethod(Object object,String methodName, Object... params){
        // findMethod may return null here, in which case null is returned as in invokeStatic.
        Method method = ReflectUtil.findMethod(object.getClass(), methodName, ReflectUtil.getParameterTypes(params));
        if(method==null){
            return null;
        }
        method.setAccessible(true);
        try {
            return method.invoke(object,params);
        } catch (Exception e) {
            LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * Uses each argument's runtime class, so a method declared with a primitive, interface or
     * supertype parameter will not match. For example, passing 5 looks for Integer.class, not
     * int.class. A null or empty array gives a zero-length array.
     */
    static public <T extends BusinessAuthViewEntity> Class<?>[] getParameterTypes(Object[] params) {
        if (params != null && params.length > 0) {
            Class<?>[] parameterTypes = new Class<?>[params.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                parameterTypes[i] = params[i].getClass();
            }
            return parameterTypes;
        } else {
            return new Class<?>[0];
        }
    }

    /**
     * Needs an accessible no-argument constructor. Any failure, including an exception thrown by
     * the constructor, is rethrown as RuntimeException rather than returned as null.
     */
    public static <T> T newInstance(Class<T> clazz){
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            LocalLog.log(e,"com/ymt360/app/mass/user/util/ReflectUtil");
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
