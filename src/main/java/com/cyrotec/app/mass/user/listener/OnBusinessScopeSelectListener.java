/*
 * Callback that receives the business scope string a user selected.
 */
package com.cyrotec.app.mass.user.listener;

public interface OnBusinessScopeSelectListener {
    void onSelect(String businessScope);
}
