/*
 * Shows a full-screen list of infrared remote brands for one device type. The brands are fetched
 * page by page from the cloud on a worker thread and passed to the UI through the hdler Handler.
 * That handler sorts the names by first letter, appends a fixed Others row and binds them to a
 * list with a letter side bar. Choosing a row stores its brand string in retValue and dismisses
 * the dialog, so callers read getRetValue afterwards. The combined index hademonindex holds the
 * device type in its ten-thousands and a sequence number below them; it drives the brand query and
 * the matching of IR learn results, which are sent to the cloud and, on a match, open
 * IRApplyOnTestActivity.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.BrandStyleOnly;
import com.calvato.zigbulter.common.func.model.BrandStyleOnlyArray;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.common.func.model.IRPowerOnData;
import com.calvato.zigbulter.common.func.model.MatchBrandModel;
import com.calvato.zigbulter.common.func.model.MatchBrandModelArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBIRLearnResultListener;
import com.calvato.zigbulter.common.message.ZBIRLearnResultMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvIRTypeSelectedAdapter;
import com.calvato.zigbulter.mobile.adapter.IrShareSortAdapter;
import com.calvato.zigbulter.mobile.adapter.TvBoxAdapter;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.SideBar;
import com.calvato.zigbulter.mobile.dialog.IrShareDeviceTypeDialog;
import com.calvato.zigbulter.mobile.model.SortModel;
import com.calvato.zigbulter.mobile.utils.CharacterParser;
import com.calvato.zigbulter.mobile.utils.PinyinComparator;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the click, learn-result, pull-to-refresh and popup item-click callbacks itself; the
 * context must be an IrDeviceShare activity whose intent supplies "page", "ieee" and "ep".
 */
public class IrShareBrandSelectDialog extends Dialog implements View.OnClickListener,
		OnZBIRLearnResultListener, RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {
	private ExecutorService execService = null;
	public AdvIRTypeSelectedAdapter adviradapter = null;
	LinearLayout lLayoutIrIcon = null;
	public PopupWindow popWin = null;
	public ImageView ivType = null;
	public CustomTextView tvName = null;
	private LinearLayout lLayoutProgress = null;
	/**
	 * ieee and ep name the target device endpoint; initViews reads them from the activity intent
	 * and every API call and started activity receives them.
	 */
	private String ieee = "";
	private String ep = "";
	private RefreshListView sortListView;
	private IrShareSortAdapter adapter = null;
	private TvBoxAdapter tvadapter = null;
	private SideBar sideBar;
	private TextView dialog;
	/**
	 * Sorted rows currently bound to adapter, with the Others row s always last.
	 */
	private List<SortModel> SourceDateList;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	private ArrayList<String> irListCloud = null;
	/**
	 * The single Others row, created once and appended after every sort; the item-click handler
	 * recognises it by reference, so it must not be recreated.
	 */
	private SortModel s;
	/**
	 * Null until a row is chosen; then "name<>English name<>first letter", or "typed<>typed<>" for
	 * a brand entered by hand.
	 */
	private String retValue;
	/**
	 * Type times 10000 plus a sequence number, or -1: type is value / 10000 and sequence is value
	 * % 10000, so 19999 gives type 1 and sequence 9999, while -1 gives type 0 because Java integer
	 * division truncates toward zero.
	 */
	private int hademonindex = -1;
	/**
	 * One-based index into the AdvIRTypeSelectedAdapter icon and title tables.
	 */
	private int page = -1;
	private Context context;
	/**
	 * Last fetched brand list, or null after a failed page; the worker thread assigns it before
	 * posting any message.
	 */
	private ArrayList<GetIRListByTypeResData> arr = null;
	private ImageView imgBack = null;
	private ImageView ivmodeserch = null;

	/**
	 * Created in a field initializer, so it handles messages on the thread that constructs the
	 * dialog; only code 3 is handled, with a power-on data failure toast.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 3:
				Utils.showToastContent(context,
						R.string.ir_file_get_data_poweron_data_fail);
				break;
			}
		}
	};

	/**
	 * Leaves the views unbuilt, because unlike the themed constructor it does not call initWidget.
	 */
	public IrShareBrandSelectDialog(Context context, int hademonindex, int page) {
		super(context);
		this.context = context;
		this.hademonindex = hademonindex;
		this.page = page;
	}

	/**
	 * Builds everything at once, so context must already be an IrDeviceShare activity.
	 */
	public IrShareBrandSelectDialog(Context context, int theme,
			int hademonindex, int page) {
		super(context, theme);
		this.context = context;
		this.hademonindex = hademonindex;
		this.page = page;
		initWidget();
	}

	/**
	 * Sizes the layout to the whole display, wires the header buttons, shows the icon and title
	 * for the page and starts the first brand download; initViews must run before getIRList and
	 * the refresh listener because both use sortListView.
	 */
	public void initWidget() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.ir_share_text_listview2, null);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		display.getMetrics(dm);
		int width = display.getWidth();
		int height = display.getHeight();
		Log.e("==width", width + "");
		Log.e("==height", height + "");
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		layout.setLayoutParams(params);
		setContentView(layout);
		execService = Executors.newFixedThreadPool(5);
		imgBack = (ImageView) layout.findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		ivmodeserch = (ImageView) layout.findViewById(R.id.ivmodeserch);
		ivmodeserch.setOnClickListener(this);

		adviradapter = new AdvIRTypeSelectedAdapter(context);
		// Turns the base index into the combined form: 10000 becomes 19999, keeping type 1 and
		// giving sequence 9999, while -1 stays -1.
		hademonindex = hademonindex == -1 ? hademonindex : hademonindex + 9999;
		// The intent's "page" replaces the constructor argument and defaults to 1; anything below
		// 1 would index the tables at -1.
		page = ((IrDeviceShare) context).getIntent().getIntExtra("page", 1);
		lLayoutIrIcon = (LinearLayout) layout.findViewById(R.id.lLayoutIrIcon);
		ivType = (ImageView) layout.findViewById(R.id.ivType);
		tvName = (CustomTextView) layout.findViewById(R.id.tvName);
		ivType.setImageResource(AdvIRTypeSelectedAdapter.iconIdsw[page - 1]);
		adviradapter.setSelected(page - 1);
		tvName.setText(AdvIRTypeSelectedAdapter.titles[page - 1]);
		initViews();
		getIRList(hademonindex);
		addListener();
		sortListView.setonRefreshListener(this);
	}

	/**
	 * Only overwrites the fields and reloads nothing, so the values are seen by the next refresh,
	 * learn result or started activity; hademonindex is stored without the 9999 step that
	 * initWidget and onItemClick apply.
	 */
	public void setParams(int hademonindex, int page) {
		this.hademonindex = hademonindex;
		this.page = page;
	}

	// 云端远程库红外品牌下载
	public void getIRList(int hademonindex) {
		// Requests pages of 40 brands from page 1 until one returns fewer than 40, so 85 brands
		// take pages of 40, 40 and 5; any null page discards all pages already gathered.
		new Thread() {
			@Override
			public void run() {
				ArrayList<GetIRListByTypeResData> tempList = new ArrayList<GetIRListByTypeResData>();

				int i = 1;
				while (true) {
					ArrayList<GetIRListByTypeResData> tl = API
							.GetIRBrandListByType(i, 40, hademonindex / 10000);
					if (tl == null) {
						tempList = null;
						break;
					}
					tempList.addAll(tl);
					if (tl.size() < 40) {
						break;
					}
					i++;
				}
				arr = tempList;
				// Code 5 ends the pull-to-refresh spinner whatever the outcome; exactly one of 1
				// (rows), 4 (empty list) or 3 (failure) follows it.
				hdler.sendEmptyMessage(5);
				if (arr != null) {
					if (arr.size() != 0) {
						ArrayList<String> strList = new ArrayList<String>();
						for (GetIRListByTypeResData item : arr) {
							// Packs each row as "brand<>English brand<>first char"; filledData and
							// the item-click handler split on the same separator.
							strList.add(item.getBrandName() + "<>"
									+ item.getEnbrandName() + "<>"
									+ item.getFirstchar());
						}
						Message msg = hdler.obtainMessage();
						msg.obj = strList;
						msg.what = 1;
						hdler.sendMessage(msg);
					} else {
						hdler.sendEmptyMessage(4);
					}
				} else {
					hdler.sendEmptyMessage(3);
				}
			}
		}.start();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		lLayoutProgress = (LinearLayout) findViewById(R.id.lLayoutProgress);
		ieee = ((IrDeviceShare) context).getIntent().getStringExtra("ieee");
		ep = ((IrDeviceShare) context).getIntent().getStringExtra("ep");
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Type 2 rows are bound through tvadapter and all other types through adapter, so
				// the letter is looked up in whichever one matches the current type; -1 means no
				// row starts with it.
				if (adapter == null && tvadapter == null) {
					return;
				}
				if (hademonindex / 10000 != 2 && adapter != null) {
					int position = adapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						sortListView.setSelection(position);
					}
				} else if (hademonindex / 10000 == 2 && tvadapter != null) {
					int position = tvadapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						sortListView.setSelection(position);
					}
				}
			}
		});
		sortListView = (RefreshListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row comes from the list's own adapter at position, while the selection flags
				// of adapter are indexed at position - 1.
				SortModel sm = (SortModel) sortListView.getAdapter().getItem(
						position);
				ArrayList<Integer> array = adapter.getArray();
				// Resets every flag set to 1 so that only the clicked row stays marked.
				for (int i = 0; i < array.size(); i++) {
					if (array.get(i) == 1) {
						array.set(i, 0);
					}
				}
				array.set(position - 1, 1);
				adapter.setArray(array);
				adapter.notifyDataSetChanged();

				// bN[1] is the English name, which exists because every row carries at least two
				// separators.
				String[] bN = sm.getName().split("<>");
				// The appended "Others" row, or an English name ending in "QiTa", stands for a brand
				// that is not listed. The brand
				// name is then typed in a second dialog, and this dialog closes only when that one
				// is confirmed.
				if (sm == s || bN[1].endsWith("QiTa")) {
					IrShareDeviceTypeDialog dialog = new IrShareDeviceTypeDialog(
							context);
					dialog.setOnSureClickListener(new IrShareDeviceTypeDialog.onSureClickListener() {
						@Override
						public void sureClick() {
							String brandName = dialog.getBrandName();
							// Gives the typed name the same three-field layout with an empty
							// letter field, so "Acme" becomes "Acme<>Acme<>".
							brandName = brandName + "<>" + brandName + "<>";
							retValue = brandName;
							dismiss();
						}
					});
					dialog.show();
				} else {
					retValue = sm.getName();
					dismiss();
				}
			}
		});
	}

	/**
	 * Binds a new TvBoxAdapter on every call; a null list leaves the current adapter in place.
	 */
	public synchronized void setAreaListAdapter(ArrayList<GetIRListByTypeResData> arr){
		if(arr!=null){
		tvadapter = new TvBoxAdapter(context, arr);
		sortListView.setAdapter(tvadapter);
		}
	}
	/**
	 * Copies the list into an array for Utils.toJustOneStringArray, builds rows and sorts them
	 * with pinyinComparator, then appends the Others row so sorting never moves it; the adapter is
	 * created once and later refilled through setData, and null input changes nothing.
	 */
	public synchronized void setListAdapter(ArrayList<String> strlist) {
		if (strlist != null) {
			String[] strs = new String[strlist.size()];
			for (int i = 0; i < strlist.size(); i++) {
				strs[i] = strlist.get(i);
			}
			strs = Utils.toJustOneStringArray(strs);

			SourceDateList = filledData(strs);
			Collections.sort(SourceDateList, pinyinComparator);
			if (s == null) {
				s = new SortModel();
				s.setName("其他" + "<>" + "Others" + "<>" + "qi");
				s.setSortLetters("O");
			}
			SourceDateList.add(s);
			if (adapter == null) {
				adapter = new IrShareSortAdapter(context, SourceDateList);
				sortListView.setAdapter(adapter);
			} else {
				adapter.setData(SourceDateList);
				adapter.notifyDataSetChanged();
				sortListView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Limit -1 keeps trailing empty fields, so "X<>Y<>" splits into three parts and gets "#"
	 * instead of throwing; only a single letter A-Z becomes the sort letter ("c" gives "C", while
	 * "AB", "1" or "" give "#"), and an entry with fewer than two separators throws.
	 */
	private List<SortModel> filledData(String[] date) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		for (int i = 0; i < date.length; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(date[i]);
			String sortString = date[i].split("<>", -1)[2].toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/**
	 * An empty filter reuses SourceDateList itself, so the sort below reorders it in place;
	 * otherwise a row is kept when its lowercase name contains the filter or the
	 * characterParser.getSelling result for its name starts with the filter.
	 */
	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				if (name.toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
						|| characterParser.getSelling(name).toLowerCase()
								.startsWith(filterStr.toString().toLowerCase())) {
					filterDateList.add(sortModel);
				}
			}
		}
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}

	/**
	 * Serialises the candidates with Gson as a BrandStyleOnlyArray and starts the test activity
	 * with the device type (hademonindex / 10000) and the target endpoint.
	 */
	public void toIRApplyOnTestActivity(ArrayList<BrandStyleOnly> bsoArr,
			boolean isirmatch) {
		Gson gson = new Gson();
		String str = gson.toJson(new BrandStyleOnlyArray(bsoArr));
		Intent intent = new Intent(context, IRApplyOnTestActivity.class);
		intent.putExtra("brandtypelist", str);
		intent.putExtra("irtype", hademonindex / 10000);
		intent.putExtra("isirmatch", isirmatch);
		intent.putExtra("ieee", ieee);
		intent.putExtra("ep", ep);
		context.startActivity(intent);
	}

	@SuppressWarnings("deprecation")
	public void addListener() {
		MessageReceiver.addIRLearnResultListener(this);
	}

	@SuppressWarnings("deprecation")
	public void removeListener() {
		MessageReceiver.removeIRLearnResultListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.lLayoutIrIcon) {
			// Centres the popup under the icon: with a 300-pixel popup and a 100-pixel icon, offx
			// is 100, so the popup is shifted 100 pixels left.
			int offx = popWin.getWidth() / 2 - lLayoutIrIcon.getWidth() / 2;
			popWin.showAsDropDown(lLayoutIrIcon, -offx, 0);
		} else if (id == R.id.imgBack) {
			dismiss();
		} else if (id == R.id.ivmodeserch) {
			Intent intent = new Intent();
			intent.setClass(context, CloudSerchMatchActivity.class);
			// Passes the whole fetched list to the search screen, which is null after a failed
			// download.
			intent.putExtra("arr", arr);
			intent.putExtra("irtype", hademonindex / 10000);
			intent.putExtra("ieee", ieee);
			intent.putExtra("ep", ep);
			context.startActivity(intent);
		} else if (id == R.id.llmatch) {
			new Thread() {
				@Override
				public void run() {
					Status status = API.BeginLearnIR(ieee, ep, hademonindex,
							"");
					// Status 0 counts as success and posts 3, which learnHandler ignores; any
					// other status or a null reply posts 2, a failure toast.
					if (status != null && status.getStatus() == 0) {
						learnHandler.sendEmptyMessage(3);
					} else {
						learnHandler.sendEmptyMessage(2);
					}
				}
			}.start();
		}
	}

	@Override
	public void onIRLearnResult(ZBIRLearnResultMessage message) {
		// Accepts only results for this endpoint whose sequence number equals hademonindex %
		// 10000, for example 9999 for 19999; Integer.parseInt throws on a non-numeric sequence.
		if (message.getIEEE().equals(ieee) && message.getEP().equals(ep)
				&& Integer.parseInt(message.getIrseqno()) == (hademonindex % 10000)) {
			new Thread() {
				@Override
				public void run() {
					learnHandler.sendEmptyMessage(5);

					MatchBrandModelArray arr = API.BeginLearnIRToCloud(ieee,
							ep, hademonindex);
					learnHandler.sendEmptyMessage(1);
					if (arr != null && arr.getIrList() != null) {
						if (arr.getIrList().size() > 0) {
							learnHandler.sendEmptyMessage(6);
							// A non-empty match list is delivered two seconds later as message 4,
							// which opens the test activity with isirmatch true.
							Message msg = learnHandler.obtainMessage(4);
							msg.obj = arr;
							learnHandler.sendMessageDelayed(msg, 2 * 1000);
						} else {
							learnHandler.sendEmptyMessage(7);
						}
					} else {
						learnHandler.sendEmptyMessage(8);
					}
				}
			}.start();
		}
	}

	/**
	 * Codes 1, 3 and 5 to 8 are posted by the learn flow but need no handling here; only 2 shows a
	 * toast and only 4 opens the test activity.
	 */
	private Handler learnHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				break;
			case 2:
				Utils.showToastContent(context, Application.FAIL_TIP);
				break;
			case 3:
				break;
			case 4:
				MatchBrandModelArray arr = (MatchBrandModelArray) msg.obj;
				if (arr == null || arr.getIrList() == null) {
					break;
				}
				ArrayList<MatchBrandModel> list = arr.getIrList();
				ArrayList<BrandStyleOnly> bsoArr = new ArrayList<BrandStyleOnly>();
				for (MatchBrandModel l : list) {
					BrandStyleOnly bso = new BrandStyleOnly(l.getBrandName(),
							l.getModelName(), l.getChecked(),
							l.getMatchPercent());
					bsoArr.add(bso);
				}
				toIRApplyOnTestActivity(bsoArr, true);
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			}
		}
	};
	// 通用库下载的handler
	private Handler hdler = new Handler() {
		// Runs on the constructing thread, so every list and view update requested by getIRList
		// happens there.
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ArrayList<String> strList = (ArrayList<String>) msg.obj;
				if (strList != null) {
					irListCloud = strList;
					setListAdapter(irListCloud);
					if (strList.size() == 0) {
						Utils.showToastContent(context, R.string.refresh_zero);
					}
				} else {
					Utils.showToastContent(context, R.string.refresh_fail);
				}
				lLayoutProgress.setVisibility(View.INVISIBLE);
				break;
			case 2:
				ArrayList<String> listforname = new ArrayList<String>();
				HashMap<String, String> mapforname = new HashMap<String, String>();
				ArrayList<GetIRListByTypeResData> arr = (ArrayList<GetIRListByTypeResData>) msg.obj;

				// Groups items by region and records the English name of each region's first item;
				// regions are then emitted in natural String order of those names, each with its
				// items in arrival order, so Sony (X), Haier (Y), LG (X) comes out as Haier, Sony,
				// LG.
				HashMap<String, List<GetIRListByTypeResData>> map = new HashMap<String, List<GetIRListByTypeResData>>();
				for (GetIRListByTypeResData getIRListByTypeResData : arr) {
					if (map.get(getIRListByTypeResData.getRegion()) != null) {
						map.get(getIRListByTypeResData.getRegion()).add(
								getIRListByTypeResData);
					} else {
						ArrayList<GetIRListByTypeResData> s = new ArrayList<GetIRListByTypeResData>();
						s.add(getIRListByTypeResData);
						mapforname.put(getIRListByTypeResData.getEnbrandName(),
								getIRListByTypeResData.getRegion());
						map.put(getIRListByTypeResData.getRegion(), s);
					}
				}
				// The incoming list is cleared and refilled in place, so the sender's list ends up
				// reordered.
				arr.clear();
				for (String key : mapforname.keySet()) {
					listforname.add(key);
				}
				Collections.sort(listforname, new Comparator<String>() {
					@Override
					public int compare(String object1, String object2) {
						return object1.compareTo(object2);
					}
				});
				for (int i = 0; i < listforname.size(); i++) {
					for (int j = 0; j < map.get(
							mapforname.get(listforname.get(i))).size(); j++) {
						arr.add(map
								.get(mapforname.get(listforname.get(i))).get(j));
					}
				}
				setAreaListAdapter(arr);
				break;
			case 3:
				Utils.showToastContent(context, Application.FAIL_TIP);
				break;
			case 4:
				Utils.showToastContent(context, R.string.ir_brand_list_none);
				break;
			case 5:
				sortListView.onRefreshComplete();
				break;
			}
		}
	};

	/**
	 * Stays null when the dialog is closed with the back button before any row is chosen.
	 */
	public String getRetValue() {
		return retValue;
	}

	/**
	 * Collects power-on models for one type and brand and turns them into test candidates.
	 */
	private class GetModelListTask extends
			AsyncTask<String, String, ArrayList<IRPowerOnData>> {
		private int irtype;
		private String brandName;

		public GetModelListTask(int irtype, String brandName) {
			this.irtype = irtype;
			this.brandName = brandName;
		}

		@Override
		protected void onPostExecute(ArrayList<IRPowerOnData> irpdList) {
			// Null shows a failure toast and an empty list shows a no-model toast; otherwise each
			// model becomes a candidate with a "100%" match, and the test activity opens with
			// isirmatch false.
			if (irpdList == null) {
				Utils.showToastContent(context, Application.FAIL_TIP);
			} else {
				if (irpdList.size() != 0) {
					ArrayList<BrandStyleOnly> bsoArr = new ArrayList<BrandStyleOnly>();
					for (IRPowerOnData l : irpdList) {
						bsoArr.add(new BrandStyleOnly(brandName, l
								.getModelName(), l.getCheck(), "100%"));
					}
					toIRApplyOnTestActivity(bsoArr, false);
				} else {
					Utils.showToastContent(context,
							R.string.ir_file_get_stylelist_none);
				}
			}
		}

		@Override
		protected ArrayList<IRPowerOnData> doInBackground(String... params) {
			// Same paging as getIRList but with 20 per page; a null page makes the whole result
			// null.
			ArrayList<IRPowerOnData> tempList = new ArrayList<IRPowerOnData>();
			int i = 1;
			while (true) {
				ArrayList<IRPowerOnData> st = API.GetIRPowerOnData(i, 20,
						irtype, brandName);
				if (st == null) {
					tempList = null;
					break;
				}
				tempList.addAll(st);
				if (st.size() < 20) {
					break;
				}
				i++;
			}
			return tempList;
		}
	}

	@Override
	public void onRefresh() {
		getIRList(hademonindex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Empties the area list first so the previous type's rows vanish while the new ones load.
		setAreaListAdapter(new ArrayList<GetIRListByTypeResData>());
		hademonindex = getHaDaemonIndexByPosition(pos);
		hademonindex = hademonindex == -1 ? hademonindex : hademonindex + 9999;

		getIRList(hademonindex);
		// pos indexes the icon and title tables directly, while the type comes from
		// getHaDaemonIndexByPosition, so the table order must match that mapping.
		ivType.setImageResource(AdvIRTypeSelectedAdapter.iconIdsw[pos]);
		tvName.setText(AdvIRTypeSelectedAdapter.titles[pos]);
		popWin.dismiss();
	}

	/**
	 * Maps popup position to base index: 0 to 10000, 1 to 20000, 2 to 0, 3 to 30000, 4 to 40000
	 * and anything else to -1; position 2 then becomes 9999, which is type 0.
	 */
	public int getHaDaemonIndexByPosition(int position) {
		int i;
		switch (position) {
		case 0:
			i = 10000;
			break;
		case 1:
			i = 20000;
			break;
		case 2:
			i = 0;
			break;
		case 3:
			i = 30000;
			break;
		case 4:
			i = 40000;
			break;

		default:
			i = -1;
			break;
		}
		return i;
	}
}
