/*
 * Keeps an ordered list of chat panel actions, looked up and removed by exact runtime class name,
 * so an instance of a subclass does not match its parent class.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActionManager {

    private List<BaseAction> actions = new ArrayList<>();

    public static ActionManager create() {
        return new ActionManager();
    }

    private ActionManager() {
    }

    public List<BaseAction> getActions() {
        return actions;
    }

    public void add(BaseAction action) {
        // Null actions are dropped silently.
        if (actions != null && action != null) {
            actions.add(action);
        }
    }

    public void addIfAbsent(BaseAction action, Class<? extends BaseAction> clazz) {
        // Skips the add when an action whose class name equals clazz is already listed; the check
        // uses clazz, not the class of the action being added.
        if (actions != null && findAction(clazz) == null) {
            actions.add(action);
        }
    }

    public boolean remove(Class<?> clazz) {
        if (actions != null) {
            Iterator<BaseAction> iterator = actions.iterator();
            while (iterator.hasNext()) {
                // Removes only the first match and returns true; returns false when nothing
                // matches.
                if (iterator.next().getClass().getName().equals(clazz.getName())) {
                    iterator.remove();
                    return true;
                }
            }
        }

        return false;
    }


    public <T extends BaseAction> T findAction(Class<T> clazz) {
        if (actions != null) {
            for (BaseAction action : actions) {
                if (action.getClass().getName().equals(clazz.getName())) {
                    //noinspection unchecked
                    return (T) action;
                }
            }
        }

        return null;
    }
}
