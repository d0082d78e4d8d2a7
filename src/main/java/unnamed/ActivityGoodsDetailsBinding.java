package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalio.jetpack.R;

public class ActivityGoodsDetailsBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;

	public ActivityGoodsDetailsBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		recyclerView = root.findViewById(R.id.recyclerView);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
