/*
 * Loads the day's rounds and builds the round pager for IndexDdqView. loadData hides the error
 * layout, shows loading and requests the rounds. On success it hides loading and passes the data
 * to showRounds. On failure it logs, shows the error layout and makes its button call loadData
 * again. showRounds fills the indicator with each round's name and state, gives the pager one
 * DdqRoundFragment per round, and links the two so a selection in either moves the other.
 */
package com.ixdalio.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.ddq.DdqRoundFragment;
import com.ixdalio.shoppingguide.page.index.ddq.IndexDdqView;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.ixdalio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixdalio.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    /**
     * Every request parameter, view change and fragment manager is reached through this view.
     */
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Reset first so a retry from the error button starts from the loading state.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("ddq/rounds"));
        // The request runs on the IO scheduler; both callbacks run on the main thread, where they
        // change views.
        ApiClient.getService(ApiClient.BASE_URL).getDdqRounds(ApiParams.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<DdqRoundsBean>>() {
                    @Override
                    public void call(ResponseData<DdqRoundsBean> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("IndexDdqPresenter-error-->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // setOnClickListener replaces any earlier listener, so repeated failures
                        // still leave one reload per click.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }

    /**
     * The rounds' times in the indicator and one page per round, the current one selected; the
     * indicator and the pager follow each other.
     */
    private void showRounds(DdqRoundsBean data) {
        final List<DdqRoundsBean.RoundBean> rounds = data.getRounds();
        List<String> times = new ArrayList<>();
        List<String> states = new ArrayList<>();
        // Stays 0 when no round equals current_round, so the first page is shown.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            DdqRoundsBean.RoundBean round = rounds.get(i);
            times.add(round.getRound());
            // is_started of 1 gives the started text; any other value gives the coming text.
            states.add(view.getHostActivity().getString(round.getIs_started() == 1 ? R.string.text_ddq_started : R.string.text_ddq_coming));
            // A null current_round never matches, leaving current at 0.
            if (round.getRound().equals(data.getCurrent_round())) {
                current = i;
            }
        }
        final ViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getIndicatorView();
        // Pages are built from the same rounds list as the indicator labels, so page i always
        // belongs to indicator item i.
        pager.setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DdqRoundFragment.newInstance(rounds.get(position).getRound());
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the page the user swiped to.
                indicator.setSelectedPosition(position);
            }
        });
        indicator.setOnItemSelectedListener(new RecyclerIndicatorView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Jumps without animation, skipping the pages in between.
                pager.setCurrentItem(position, false);
            }
        });
        // Example: for rounds A, B, C with current_round B, current is 1, so the indicator is set
        // to item 1 and the pager then moves to page 1.
        indicator.setData(times, states, current);
        pager.setCurrentItem(current, false);
    }
}
