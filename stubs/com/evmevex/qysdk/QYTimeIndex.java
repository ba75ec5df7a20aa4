package com.evmevex.qysdk;

/**
 * Stand-in for the QY playback SDK's QYTimeIndex, which is not served by any registry. Only its
 * TimeBucket (one recorded span, start and end in epoch milliseconds) is used.
 */
public class QYTimeIndex {

	public static class TimeBucket {
		private long start;
		private long end;

		public TimeBucket() {
		}

		public TimeBucket(long start, long end) {
			this.start = start;
			this.end = end;
		}

		public long getStart() {
			return start;
		}

		public void setStart(long start) {
			this.start = start;
		}

		public long getEnd() {
			return end;
		}

		public void setEnd(long end) {
			this.end = end;
		}
	}
}
