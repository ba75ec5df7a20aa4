/*
 * Pairs a msg_type with a message_id, fixed by the constructor; the class has no accessors.
 */
package com.calvato.zigbulter.common.func.model;

public class MessageId{
	  private int msg_type;
	  private int message_id;
	  public MessageId(int msg_type,int message_id){	
	    super();
		this.msg_type = msg_type;
		this.message_id = message_id;
	}
	
}
