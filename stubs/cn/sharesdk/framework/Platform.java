package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform, which is not served by any registry. Nothing is shared:
 * share() reports onError (action ACTION_SHARE) to the listener from a worker thread, as the SDK
 * reports its results, with a Throwable saying that sharing is not available.
 */
public class Platform {

	public static final int SHARE_IMAGE = 2;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				l.onError(Platform.this, ACTION_SHARE, new Throwable("sharing to " + name
						+ " is not available in this build"));
			}
		}.start();
	}

	public static class ShareParams {
		private String text;
		private int shareType;
		private String imagePath;
		private String title;
		private String titleUrl;
		private String url;
		private String site;
		private String siteUrl;

		public void setText(String text) {
			this.text = text;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setSite(String site) {
			this.site = site;
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}
	}
}
