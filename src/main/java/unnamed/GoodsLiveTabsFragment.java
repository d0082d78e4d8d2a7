/*
 * Hosts a tabbed pager of goods pages, one per tag entry, together with a shared filter popup.
 * bindEvents, run from onActivityCreated, observes the tag list and builds tabs and pages through
 * setupTabs when a successful response arrives. The filter fields are written by the popup's
 * confirm listener or the setters and read back through getters. After each confirm, only the page
 * currently shown reloads from page 0. Tab taps and pager swipes are kept in step, and both keep
 * selectedFondId and currentFragment current.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.FondSetBean;
import com.oblalio.jetpack.ui.activity.SearchNewActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsLiveTabsFragment extends BaseFragment<GoodsViewModel, FragmentGoodsLiveBinding> {

    public MainPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public TextView filterView;
    public GoodsListFragment2 currentFragment;
    public List<FondSetBean> fondList;
    /**
     * Holds the id of the tag entry whose page is shown. setupTabs sets it to the first entry, and
     * each page change updates it.
     */
    public int selectedFondId;
    public FilterDialog filterDialog;

    // 筛选
    public ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Empty strings, zero and false form the starting state, in which no filter is active.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public long minFollowerCount;
    public boolean onlyLikeAnchor;
    public boolean onlyOnlineAnchor;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodes_live;
    }

    public boolean isOnlyLikeAnchor() {
        return onlyLikeAnchor;
    }

    public boolean isOnlyOnlineAnchor() {
        return onlyOnlineAnchor;
    }

    /**
     * The setters only store values; they neither reload any page nor update the filter icon.
     */
    public void setMinFollowerCount(long minFollowerCount) {
        this.minFollowerCount = minFollowerCount;
    }

    public void setOnlyLikeAnchor(boolean onlyLikeAnchor) {
        this.onlyLikeAnchor = onlyLikeAnchor;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setSelectedTags(ArrayList<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public void setOnlyOnlineAnchor(boolean onlyOnlineAnchor) {
        this.onlyOnlineAnchor = onlyOnlineAnchor;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading stays on screen until setupTabs calls showContent, which happens only after a
        // successful tag response.
        showLoading();
        bindEvents();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host activity so listeners and dialogs created later have a context.
        activity = getActivity();
    }

    private void bindEvents() {
        filterView = binding.tvScreening;
        // Only successful responses build tabs; a failed one leaves the loading state up.
        viewModel.getFondSetList().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.getCode() == 0) {
                fondList = response.toArray(FondSetBean.class);
                setupTabs();
            }
        });
        binding.searchLayout.setOnClickListener(view -> {
            TrackUtil.onEvent(activity, "search", "4_sousuo", "");
            SearchNewActivity.start(activity);
        });
        // Shows the parent fragment's search icon once the app bar has scrolled up by 80 px or
        // more. For example, an offset of -100 shows it and -40 hides it. The parent fragment's
        // view must contain imgSearch.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            ImageView goSearch = getParentFragment().getView().findViewById(R.id.imgSearch);
            if (verticalOffset <= -80)
                goSearch.setVisibility(View.VISIBLE);
            else
                goSearch.setVisibility(View.INVISIBLE);
        });
        filterView.setOnClickListener(view -> {
            showFilterDialog();
        });
    }

    /**
     * Flips the selected state and swaps the right-hand drawable. The bounds come from the
     * drawable's minimum size because setCompoundDrawables draws with the existing bounds.
     */
    private void toggleFilterIcon() {
        if (!filterView.isSelected()) {
            filterView.setSelected(true);
            Drawable nav_up = getResources().getDrawable(R.mipmap.ic_screening_bright);  //选中
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            filterView.setCompoundDrawables(null, null, nav_up, null);

        } else {
            filterView.setSelected(false);
            Drawable nav_up = getResources().getDrawable(R.mipmap.ic_screening);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            filterView.setCompoundDrawables(null,null, nav_up, null);
        }
    }

    /**
     * The popup is created on first use and kept for later shows.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(activity, activity, "");
        }
        filterDialog.showAsDropDown(binding.tvScreening);
        // The same inverted-state step as in GoodsListFragment. Only the current page reloads;
        // before setupTabs has made a page, the values wait for the first one.
        filterDialog.setOnConfirmListener((tags, lowest, highest, followerCount, liked, online)->{
            TrackUtil.onEvent(activity, "tab_streamer", "15_baokuanshaixuan", "15");
            // A filter counts as active if there is any tag, either price bound, a nonzero
            // follower count or either anchor flag.
            if (tags.size() != 0 || !TextUtils.isEmpty(lowest)
                    || !TextUtils.isEmpty(highest) || followerCount != 0
                    || liked || online) {
                filterView.setSelected(false);
            } else {
                filterView.setSelected(true);
            }
            toggleFilterIcon();
            this.selectedTags = tags;
            this.minPrice = lowest;
            this.maxPrice = highest;
            this.minFollowerCount = followerCount;
            this.onlyLikeAnchor = liked;
            this.onlyOnlineAnchor = online;
            if (currentFragment != null) {
                currentFragment.getViewModel().setPageNum(0);
                currentFragment.loadData();
            }
        });
    }

    /**
     * Makes the first entry the current page and the selected id, then wires the pager and tab
     * listeners and shows the content.
     */
    private void setupTabs() {
        // Tabs, pages and tag entries share one index. An entry with an empty name gets an image
        // tab instead of text. Pages kept from an earlier view are reused, as the pager reuses them.
        if (fondList != null && fondList.size() > 0) {
            for (int i = 0; i < fondList.size(); i++) {
                TabLayout.Tab tab = binding.tabLayout.newTab();
                View view = View.inflate(activity, R.layout.tablayout_text_layout, null);
                TextView tabLayoutTextView = view.findViewById(R.id.tv_tab);
                ImageView imgTab = view.findViewById(R.id.imgTab);
                if (TextUtils.isEmpty(fondList.get(i).getName())){
                    tabLayoutTextView.setVisibility(View.GONE);
                    imgTab.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(imgTab,"");
                }else {
                    tabLayoutTextView.setVisibility(View.VISIBLE);
                    imgTab.setVisibility(View.GONE);
                    tabLayoutTextView.setText(fondList.get(i).getName());
                }
                tab.setCustomView(view);
                binding.tabLayout.addTab(tab);
                // For example, with three pages kept and four entries, only index 3 gets a new
                // page.
                if (i == fragments.size()) {
                    fragments.add(GoodsListFragment2.newInstance());
                }
            }
            currentFragment = (GoodsListFragment2) fragments.get(0);
            selectedFondId = fondList.get(0).getId();
        }


        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, fondList);
        binding.viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the entry count keeps every page created while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fondList.size());
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab and updates the id and current page. The tab
                // selection calls setCurrentItem, which targets the page already shown.
                selectedFondId = fondList.get(position).getId();
                binding.tabLayout.getTabAt(position).select();
                currentFragment = (GoodsListFragment2) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TrackUtil.onEvent(activity, "tab_vogue", "baokuan_tab", "");
                // A tab tap moves the pager with animation, and the page change then runs
                // onPageSelected to update currentFragment and selectedFondId.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showContent();
    }

    /**
     * These getters return the values last written by the confirm listener or the setters.
     */
    public long getMinFollowerCount() {
        return minFollowerCount;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public ArrayList<String> getSelectedTags() {
        return selectedTags;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public int getSelectedFondId() {
        return selectedFondId;
    }
}
