/*
 * Runs the in-shop search page through IDtkSearchFragment. initData keeps the opening word for the
 * hint and for searching an empty field, loads hot and category words from the server, and shows
 * the stored history. initViews wires the field, the related-word list and the search icon. Each
 * non-empty change to the field requests related words, and the reply swaps the tag panels for the
 * related list; an empty field swaps them back. Every search path ends in searchKeyword, which
 * records the word in history, redraws it and opens the in-shop result screen.
 */
package com.ixdalio.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.ixdalio.shoppingguide.common.prefs.SearchKeywordPrefs;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.network.ApiService;
import com.ixdalio.shoppingguide.page.search.IDtkSearchFragment;
import com.ixdalio.shoppingguide.page.search.SearchResultActivity;
import com.ixdalio.shoppingguide.util.common.KeyboardUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The in-shop search page: the opening word as the hint, the hot and category words from the
 * server, the history kept on the device, the related words while typing, and search.
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {
    private final IDtkSearchFragment view;
    /**
     * The word sent by the opening screen, or null; the search icon searches it when the field is
     * empty.
     */
    private Goods_Search_Hot_New fromWord;

    public DtkSearchPresenter(IDtkSearchFragment view) {
        this.view = view;
    }

    /**
     * Puts r, and keyword only when it is non-null, through encodeValue; buildParams then makes
     * the request's string map with the host activity as context.
     */
    private Map<String, String> params(String route, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue(route));
        if (keyword != null) {
            params.put("keyword", ApiParams.encodeValue(keyword));
        }
        return ApiParams.buildParams(params, view.getHostActivity());
    }

    /**
     * Wraps a plain string as a search word with act 1 and the string as both name and describe. A
     * typed, tapped or listed word then takes the same searchKeyword path as a server word, and
     * AllSearchPresenter reuses it through package access.
     */
    static Goods_Search_Hot_New word(String name) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(name);
        word.setDescribe(name);
        return word;
    }

    @Override
    public void initData() {
        // fromWord stays null when the extra is absent. A word with an empty name keeps the
        // default hint but is still kept for the search icon.
        fromWord = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        if (fromWord != null && !TextUtils.isEmpty(fromWord.getName())) {
            view.getEditText().setHint(fromWord.getName());
        }
        ApiService service = ApiClient.getService(ApiClient.BASE_URL);
        // The two requests run independently. Their replies can arrive in either order, and each
        // reply redraws only its own layout.
        loadWords(service.getHotWords(params("home/hot-words", null)), view.getHotFlowLayout());
        loadWords(service.getSearchCategoryWords(params("search/category-words", null)), view.getCategoryFlowLayout());
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeywordPrefs.clearHistory();
                refresh();
            }
        });
        refresh();
    }

    private void loadWords(Observable<ResponseData<List<Goods_Search_Hot_New>>> request, final TagFlowLayout flowLayout) {
        // Clearing the layout first means a section shows no tags, and its panel hides, until the
        // reply comes; a failed request leaves it empty and only logs.
        showTags(flowLayout, new ArrayList<String>());
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ResponseData<List<Goods_Search_Hot_New>> response) {
                        // Only the names are kept. A tap rebuilds the word through word, so the
                        // server word's other fields are not passed on.
                        List<String> names = new ArrayList<>();
                        for (Goods_Search_Hot_New word : response.getData()) {
                            names.add(word.getName());
                        }
                        showTags(flowLayout, names);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("DtkSearchPresenter-words-->" + throwable);
                    }
                });
    }

    /** Shows the words as the layout's tags, a tap searching one; a section without words hides. */
    private void showTags(TagFlowLayout flowLayout, final List<String> names) {
        flowLayout.setTags(names);
        // The listener is set again with each list so that a tap indexes the list just shown; for
        // example, after history is redrawn as a and b, a tap at position 1 searches b.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View tag, int position) {
                searchKeyword(word(names.get(position)));
            }
        });
        // Panels follow the current mode: while the related list is visible they stay hidden, and
        // otherwise each shows if its layout has tags.
        showPanels(view.getRelativeWordLayout().getVisibility() != View.VISIBLE);
    }

    /**
     * true shows the tag panels that have children and hides the related list; false hides all
     * three panels and shows the related list.
     */
    private void showPanels(boolean shown) {
        showPanel(view.getHotListLayout(), view.getHotFlowLayout(), shown);
        showPanel(view.getCategoryListLayout(), view.getCategoryFlowLayout(), shown);
        showPanel(view.getHistoryListLayout(), view.getHistoryFlowLayout(), shown);
        view.getRelativeWordLayout().setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private static void showPanel(LinearLayout panel, TagFlowLayout flowLayout, boolean shown) {
        // A panel shows only when shown is true and its flow layout holds at least one child view.
        panel.setVisibility(shown && flowLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews() {
        view.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Emptying the field goes back to the tag panels at once, without a request.
                if (keyword.isEmpty()) {
                    showPanels(true);
                } else {
                    // Each non-empty change sends its own request, and loadRelativeWords drops any
                    // reply that no longer matches the text.
                    loadRelativeWords(keyword);
                }
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The items come from the ArrayAdapter of server strings that loadRelativeWords
                // sets, so the cast holds.
                searchKeyword(word((String) parent.getItemAtPosition(position)));
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = view.getEditText().getText().toString().trim();
                if (!keyword.isEmpty()) {
                    searchKeyword(word(keyword));
                } else if (fromWord != null) {
                    searchKeyword(fromWord);
                }
            }
        });
    }

    private void loadRelativeWords(final String keyword) {
        ApiClient.getService(ApiClient.BASE_URL).getSearchRelativeWords(params("search/relative-words", keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<String>>>() {
                    @Override
                    public void call(ResponseData<List<String>> response) {
                        // Replies can arrive out of order. For example, if the field already reads
                        // ab when the reply for a lands, that reply is dropped; a reply that
                        // arrives after the field was emptied is dropped too, so the tag panels
                        // stay.
                        if (keyword.equals(view.getEditText().getText().toString().trim())) {
                            view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                    android.R.layout.simple_list_item_1, response.getData()));
                            showPanels(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("DtkSearchPresenter-relative-->" + throwable);
                    }
                });
    }

    @Override
    public void refresh() {
        // Redraws the history tags from SearchKeywordPrefs. It runs at start, after clearing and
        // after each search.
        showTags(view.getHistoryFlowLayout(), SearchKeywordPrefs.getHistory());
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        // An empty name adds no history and opens no screen.
        if (TextUtils.isEmpty(keyword.getName())) {
            return;
        }
        // History is written before leaving the page, so the new word is already among the tags
        // when the user comes back.
        SearchKeywordPrefs.addHistory(keyword.getName());
        refresh();
        KeyboardUtil.hideKeyboard(view.getEditText(), 0);
        SearchResultActivity.start(view.getHostActivity(), keyword.getName(), false);
    }
}
