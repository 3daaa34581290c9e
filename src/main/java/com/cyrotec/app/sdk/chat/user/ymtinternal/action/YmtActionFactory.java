/*
 * Lazily created singleton that builds actions by reflection and checks whether an ActionManager
 * already holds an action of a given class.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class YmtActionFactory {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile YmtActionFactory instance ;

    public static YmtActionFactory getInstance(){
        if(instance == null){
            synchronized (YmtActionFactory.class){
                if(instance == null){
                    instance = new YmtActionFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 通过传入的provider创建Action的子类
     * @param clazz  生成的Action的Class类
     */
    public  <T extends  BaseAction> T createAction(Class<T> clazz, String actionName,IActionProvider provider){
        // Creates the action from its name, then attaches the provider; any reflection failure is
        // logged and yields null.
        try {
            // getConstructor finds only a public constructor taking a single String, which every
            // action subclass needs.
            Constructor<T> constructor = clazz.getConstructor(String.class);
            if(!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            T act = constructor.newInstance(actionName);
            // The provider is set after construction, so a constructor cannot rely on getProvider.
            act.setProvider(provider);
            return act;
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/action/YmtActionFactory");
            e.printStackTrace();
        }
        // Callers must handle null here.
        return null;
    }

    /**
     * 验证是否存在该Action
     * @param mActionList  actions的集合
     * @param clazz  Action的子类
     */
    public boolean hasAction(ActionManager mActionList, Class<?> clazz){
        // A null manager gives false; asSubclass throws ClassCastException when clazz is not a
        // BaseAction subclass.
        if(mActionList!=null) {
            return mActionList.findAction(clazz.asSubclass(BaseAction.class)) != null;
        }
        return false;
    }
}
