/*
 * Holds an int seqnum for a target given by nwk and ep, both longs.
 */
package com.calvato.zigbulter.common.func.model;

public class SeqNum extends AbstractModel {

	/**
	 * Read and written through getNwkAddr and setNwkAddr. The constructor's nwkAddr parameter also
	 * lands here.
	 */
	private long nwk;
	private long ep;
	private int seqnum;
	public SeqNum() {
		super();
	}
	public SeqNum(long nwkAddr, long eP, int seqnum) {
		super();
		this.nwk = nwkAddr;
		this.ep = eP;
		this.seqnum = seqnum;
	}
	public long getNwkAddr() {
		return nwk;
	}
	public void setNwkAddr(long nwkAddr) {
		this.nwk = nwkAddr;
	}
	public long getEP() {
		return ep;
	}
	public void setEP(long eP) {
		this.ep = eP;
	}
	public int getSeqnum() {
		return seqnum;
	}
	public void setSeqnum(int seqnum) {
		this.seqnum = seqnum;
	}
	
	
}
