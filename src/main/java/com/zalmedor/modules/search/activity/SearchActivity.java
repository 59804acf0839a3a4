/*
 * A search screen shared by several features, chosen by an integer search type in the launching
 * Intent. It shows that type's history as tags: the presenter loads them from RecordsDao and
 * returns them through notifySearchRecord. Deleting records fires the dao's change callback, which
 * reloads the history. Submitting text, through the search button, the keyboard's search or Enter
 * key, or a history tag, routes by type to a result screen. For type 4 it instead returns the
 * keyword via setResult. Types 6, 7, 9 and 10 finish this screen before starting the next.
 */
package com.zalmedor.modules.search.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.modules.findjob.activity.SearchPositionActivity;
import com.zalmedor.modules.findtalent.activity.SearchPeopleActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramClassificationDetailsActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramNewsListActivity;
import com.zalmedor.modules.interpersonalnetwork.activity.SearchFriendRequestActivity;
import com.zalmedor.modules.interpersonalnetwork.activity.SearchInterPersonalNetworkActivity;
import com.zalmedor.modules.interpersonalnetwork.activity.SearchMyFriendActivity;
import com.zalmedor.modules.search.mvp.presenter.SearchPresenter;
import com.zalmedor.modules.search.mvp.view.SearchView;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.view.flowlayout.FlowLayout;
import com.zalmedor.view.flowlayout.TagAdapter;
import com.zalmedor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    /**
     * Intent extra keys. When SEARCH_TYPE is absent, initSearchHistoryData falls back to
     * SERVICE_TYPE.
     */
    private static final String SHOP_ID = "shop_id";
    private static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_HINT = "search_hint";

    /**
     * Named search types. The routing code also uses the literal types 4, 5, 6, 7, 9 and 10.
     */
    public static final int SERVICE_TYPE = 1;
    public static final int INNOVATION_PROGRAM_CLASSIFY_TYPE = 2;
    public static final int INNOVATION_PROGRAM_NEWS_TYPE = 3;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tf)
    TagFlowLayout tf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set only when launched through startWithShopId, otherwise null; it is passed on only for
     * service searches.
     */
    private String shopId;
    private int currentSearchType;
    private TagAdapter<String> mRecordsAdapter;
    private RecordsDao recordsDao;
    /**
     * The list the tag adapter and the click handlers index by position; showSearchHistory
     * replaces it with each new history list.
     */
    private List<String> recordList = new ArrayList<>();

    @BindView(R.id.ll_search_history_content)
    LinearLayout llSearchHistoryContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        // Keeps the soft keyboard shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Must run before the presenter call, because it creates recordsDao for the type taken
        // from the Intent.
        initSearchHistoryData();
        mPresenter.getSearchHistoryData(recordsDao);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the keyboard's search action or a hardware Enter. For Enter, only
                // ACTION_DOWN clicks, so one key press does not search twice, and returning true
                // consumes both the down and up events.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        tvSearch.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initSearchHistoryData() {
        currentSearchType = getIntent().getIntExtra(SEARCH_TYPE, SERVICE_TYPE);
        // The dao is created per search type, so each feature reads and deletes its own history.
        recordsDao = new RecordsDao(SearchActivity.this, currentSearchType);
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, tf, false);
                tv.setText(s);

                return tv;
            }
        };
        // Any dao change, whether one deletion or clearing all, reloads the history through the
        // presenter, which then calls notifySearchRecord.
        recordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                mPresenter.getSearchHistoryData(recordsDao);
            }
        });
        tf.setAdapter(mRecordsAdapter);
        tf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Puts the tapped record in the box with the cursor at the end, then routes like
                // the search button. Types 9 and 10 are not handled for tags.
                etSearch.setText("");
                etSearch.setText(recordList.get(position));
                etSearch.setSelection(etSearch.length());
                if (currentSearchType == SERVICE_TYPE) {
                    SearchServiceResultActivity.startWithStoreId(SearchActivity.this, shopId, etSearch.getText().toString());
                } else if (currentSearchType == INNOVATION_PROGRAM_CLASSIFY_TYPE) {
                    // These two types pass the record directly; the other branches read the box,
                    // which now holds the same text.
                    InnovationProgramClassificationDetailsActivity.start(SearchActivity.this, "", "", recordList.get(position));
                } else if (currentSearchType == INNOVATION_PROGRAM_NEWS_TYPE) {
                    InnovationProgramNewsListActivity.start(SearchActivity.this, recordList.get(position));
                } else if (currentSearchType == 4) {
                    sellGoodsSearch();
                } else if (currentSearchType == 5) {
                    SearchInterPersonalNetworkActivity.start(SearchActivity.this, etSearch.getText().toString());
                } else if (currentSearchType == 6) {
                    // This screen is finished first, so going back from the next screen skips it.
                    finish();
                    SearchMyFriendActivity.start(SearchActivity.this, etSearch.getText().toString());
                } else if (currentSearchType == 7) {
                    finish();
                    SearchFriendRequestActivity.start(SearchActivity.this, etSearch.getText().toString());
                }
            }
        });

        tf.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                // Asks for confirmation. Deletion is by record text, and the dao callback then
                // refreshes the tags.
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除该条历史记录
                        recordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });

        // Runs after every layout pass. The arrow shows only while the tags are collapsed and some
        // do not fit, so it acts as an expand control.
        tf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = tf.isOverFlow();
                boolean isLimit = tf.isLimit();
                if (isLimit && isOverFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the collapse and redraws; isLimit is now false, so the layout listener
                // hides the arrow.
                tf.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String searchHintText = intent.getStringExtra(SEARCH_HINT);
            // The hint is null when no hint extra was given.
            etSearch.setHint(searchHintText);
            shopId = getIntent().getStringExtra(SHOP_ID);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused by later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_search, R.id.clear_all_records, R.id.iv_close, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Empty text shows a toast and stops. Whitespace-only text is not empty for
                // TextUtils.isEmpty and is routed.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("请输入您要搜索的内容");
                } else {
                    if (currentSearchType == SERVICE_TYPE) {
                        SearchServiceResultActivity.startWithStoreId(SearchActivity.this, shopId, etSearch.getText().toString());
                    } else if (currentSearchType == INNOVATION_PROGRAM_CLASSIFY_TYPE) {
                        InnovationProgramClassificationDetailsActivity.start(SearchActivity.this, "", "", etSearch.getText().toString());
                    } else if (currentSearchType == INNOVATION_PROGRAM_NEWS_TYPE) {
                        InnovationProgramNewsListActivity.start(SearchActivity.this, etSearch.getText().toString());
                    } else if (currentSearchType == 4) {
                        sellGoodsSearch();
                    } else if (currentSearchType == 5) {
                        SearchInterPersonalNetworkActivity.start(this, etSearch.getText().toString());
                    } else if (currentSearchType == 6) {
                        finish();
                        SearchMyFriendActivity.start(this, etSearch.getText().toString());
                    } else if (currentSearchType == 7) {
                        finish();
                        SearchFriendRequestActivity.start(this, etSearch.getText().toString());
                    }else if (currentSearchType == 9) {
                        finish();
                        SearchPositionActivity.start(this,etSearch.getText().toString());
                    }else if (currentSearchType == 10) {
                        finish();
                        SearchPeopleActivity.start(this,etSearch.getText().toString());
                    }
                }
                break;
            case R.id.clear_all_records:
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除所有历史记录
                        tf.setLimit(true);
                        recordsDao.deleteUsernameAllRecords();
                    }
                });
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
        }
    }

    /**
     * 售卖服务搜索
     */
    private void sellGoodsSearch() {
        // Result for type 4: RESULT_OK with the keyword under "search_key", for a caller that used
        // startForResult.
        Intent intent = new Intent();
        intent.putExtra("search_key", etSearch.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The positive button runs the given action; the negative button closes with no action.
     */
    private void showDialog(String dialogTitle, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
        builder.setMessage(dialogTitle);
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    @Override
    public void notifySearchRecord(List<String> records) {
        //搜索历史记录数据源
        showSearchHistory(records);
    }

    private void showSearchHistory(List<String> records) {
        // The old list is emptied, then replaced by the presenter's list, so the click handlers
        // index the new records. A null or empty list hides the history section.
        recordList.clear();
        recordList = records;
        if (records == null || records.size() == 0) {
            llSearchHistoryContent.setVisibility(View.GONE);
        } else {
            llSearchHistoryContent.setVisibility(View.VISIBLE);
        }
        if (null != mRecordsAdapter) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }
    }

    /**
     * Launchers: only startWithShopId sets the shop id, and startForResult is the one that
     * delivers the result type 4 sends back.
     */
    public static void start(Context context, int searchType, String searchHint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(SEARCH_HINT, searchHint);
        context.startActivity(intent);
    }

    public static void startWithShopId(Context context, String shopId, int searchType, String searchHint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(SEARCH_HINT, searchHint);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int searchType, String searchHint, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(SEARCH_HINT, searchHint);
        activity.startActivityForResult(intent, requestCode);
    }
}
