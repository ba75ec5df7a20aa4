package com.evmevex.qysdk;

/**
 * Stand-in for the QY playback SDK's QYDaysIndex, which is not served by any registry. Only its
 * Day (a calendar day, month counted from 1) is used, to ask for the recordings of one day.
 */
public class QYDaysIndex {

	public static class Day {
		private int year;
		private int month;
		private int day;

		public int getYear() {
			return year;
		}

		public void setYear(int year) {
			this.year = year;
		}

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public int getDay() {
			return day;
		}

		public void setDay(int day) {
			this.day = day;
		}
	}
}
