package com.cyrotec.app.plugin.common.entity;

/**
 * The meta of an assured-deal chat message: the contract, negotiation and order, the peer and the amounts.
 */
public class AssuredMsgMeta {
    public String contract_id;
    public String neg_id;
    public String order_id;
    public long peer_uid;
    /**
     * The amount is a long, while the service fee is held as a string.
     */
    public long amt;
    public String service_fee_amt;
}
