package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.jetpack.R;

/**
 * Binding of the layout activity_goods_compare: the views its screen uses, found by id.
 */
public class ActivityGoodsCompareBinding extends ViewDataBinding {
	public final RecyclerView aboutLiveRecyclerView;
	public final RecyclerView rankingRecyclerView;

	public ActivityGoodsCompareBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		aboutLiveRecyclerView = root.findViewById(R.id.aboutLiveRecyclerView);
		rankingRecyclerView = root.findViewById(R.id.rankingRecyclerView);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
