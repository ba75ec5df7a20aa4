/*
 * Plain holder of seven String properties with direct getters and setters and no validation; every
 * field is null until its setter runs.
 */
package com.calvato.modelib.model.node;

public class Node {
		private String MID;
		private String IEEE;
		/**
		 * RoomID is a free String; nothing in this class links it to another object or checks it
		 * exists.
		 */
		private String RoomID;
		private String ModeNodeLibId;
		private String DeviceUniqueId;
		private String Description;
		private String Type;

		public String getMID() {
			return MID;
		}
		public void setMID(String mID) {
			MID = mID;
		}
		public String getIEEE() {
			return IEEE;
		}
		public void setIEEE(String iEEE) {
			IEEE = iEEE;
		}
		public String getRoomID() {
			return RoomID;
		}
		public void setRoomID(String roomID) {
			RoomID = roomID;
		}
		public String getModeNodeLibId() {
			return ModeNodeLibId;
		}
		public void setModeNodeLibId(String modeNodeLibId) {
			ModeNodeLibId = modeNodeLibId;
		}
		public String getDeviceUniqueId() {
			return DeviceUniqueId;
		}
		public void setDeviceUniqueId(String deviceUniqueId) {
			DeviceUniqueId = deviceUniqueId;
		}
		public String getDescription() {
			return Description;
		}
		public void setDescription(String description) {
			Description = description;
		}
		public String getType() {
			return Type;
		}
		public void setType(String type) {
			Type = type;
		}

		
}
