/*
 * Message payload that adds an image URL to the fields of MsgPayload.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.mass.apiEntity.MsgPayload;

public class PollingMsgPayLoadEntity extends MsgPayload {
	public String img_url;
}
