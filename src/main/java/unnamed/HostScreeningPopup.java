/*
 * A filter popup anchored to the right edge at 80.53% of screen width. It shows a four-column grid
 * of categories from fondList plus minimum and maximum price fields. Tapping a category toggles it
 * and clears the others, so at most one is selected. Confirm checks the prices and sends the
 * selected id (-1 if none) and the trimmed price strings to the listener. Reset clears the fields
 * and all selections, then sends 0 and empty strings. Both buttons dismiss the popup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalio.jetpack.R;
import com.oblalio.jetpack.adapter.FondTypeAdapter;
import com.oblalio.jetpack.bean.user.FondSetBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 主机筛选
 */

public class HostScreeningPopup extends BasePopupWindow implements View.OnClickListener {
    public Context context;
    public HostConfirmListener confirmListener;
    public RecyclerView categoryList;

    public AppCompatEditText minPriceInput, maxPriceInput;
    public List<FondSetBean> fondList;
    public FondTypeAdapter categoryAdapter;
    /**
     * Set only on confirm; -1 means no category was chosen.
     */
    public int selectedId;


    /**
     * 构造一个PopupWindow
     *
     * @param context 上下文
     */
    public HostScreeningPopup(Context context,List fondList) {
        super(context);
        this.context = context;
        // fondList must be assigned before initPopup, because initViews hands it to the adapter
        // and to the click handler.
        this.fondList = fondList;
        initPopup();
    }


    private void initViews(View view) {
        categoryList = view.findViewById(R.id.categoryRecyclerView);

        categoryList.setLayoutManager(new GridLayoutManager(context, 4));
        categoryList.addItemDecoration(new GridSpaceDecoration(20, true));
        categoryAdapter = new FondTypeAdapter(null,"2");
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setNewInstance(fondList);

        minPriceInput = view.findViewById(R.id.tvLowest);
        maxPriceInput = view.findViewById(R.id.tvHighest);


        view.findViewById(R.id.tvReset).setOnClickListener(this);
        view.findViewById(R.id.tvConfirm).setOnClickListener(this);


        categoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FondSetBean entity = (FondSetBean)adapter.getItem(position);
            // The toggle reads the tapped row's tvName selected state, not the bean. Example with
            // ids 3, 5 and 7: tapping 5 while unselected marks 5 and clears 3 and 7; tapping 5
            // again clears all three.
            TextView tvName = view1.findViewById(R.id.tvName);
            for (int i = 0; i < fondList.size(); i++) {
                // Items are matched by id, so the tapped item and the list entry with the same id
                // are treated as one.
                if (fondList.get(i).getId()==entity.getId()) {
                    if (tvName.isSelected()){
                        fondList.get(i).setSelected(false);
                    }else{
                        fondList.get(i).setSelected(true);
                    }
                } else {
                    fondList.get(i).setSelected(false);
                }
            }
            // Selection lives in the beans, so the whole grid is redrawn to show the change.
            categoryAdapter.notifyDataSetChanged();
        });
    }

    private void initPopup() {
        setAnimationStyle(R.style.common_popup_anim_style);
        // Example: a 1080-pixel-wide screen gives 869.724, which the int cast truncates to 869.
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8053));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View content = LayoutInflater.from(context).inflate(R.layout.host_all_goods_screening_popup_layout, null);
        initViews(content);
        setContentView(content);
    }


    public void showAt(View target) {
        showAtLocation(target, Gravity.RIGHT, 0, 0);
        setBackgroundAlpha(0.45f);
    }


    public void resetSelection() {
        minPriceInput.setText("");
        maxPriceInput.setText("");
        for (int i = 0; i < fondList.size(); i++) {
            fondList.get(i).setSelected(false);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvReset) {
            resetSelection();
            if (confirmListener != null) {
                // Reset reports 0 as the category, unlike the -1 that confirm sends when nothing
                // is selected.
                confirmListener.onConfirm(0,"","");
            }

        } else if (id == R.id.tvConfirm) {
            String minPrice = minPriceInput.getText().toString().trim();
            String maxPrice = maxPriceInput.getText().toString().trim();
            // Prices are compared only when both are filled in, as decimals of any size.
            if(!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)){
                // new BigDecimal throws NumberFormatException for text that is not a decimal
                // number. Example: "100" and "20.5" compare as greater, so a toast is shown and
                // the return skips dismiss, leaving the popup open.
                if(new BigDecimal(minPrice).compareTo(new BigDecimal(maxPrice)) > 0){
                    ToastUtils.show("最低价大于最高价");
                    return;
                }
            }
            selectedId = -1;
            // If several items were selected the last one would win, but the click handler keeps
            // at most one.
            for (int i = 0; i < fondList.size(); i++) {
                if (fondList.get(i).getSelected()) {
                    selectedId = fondList.get(i).getId();
                }
            }

            if (confirmListener != null) {
                // The prices are sent as trimmed strings and may be empty when not filled in.
                confirmListener.onConfirm(selectedId, minPrice, maxPrice);
            }


        }
        // Runs after reset and after a successful confirm; only a rejected price range returns
        // before it.
        dismiss();
    }

    public interface HostConfirmListener {
        void onConfirm(int fondId, String minPrice, String maxPrice);
    }

    public void setOnHostConfirmListener(HostConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
