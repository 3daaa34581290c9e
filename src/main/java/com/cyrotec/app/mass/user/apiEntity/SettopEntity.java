/*
 * Pin-to-top record: a dialog id with the time it was set.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class SettopEntity {
    public long set_time;
    public String dialog_id;
}
