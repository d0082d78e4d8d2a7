package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.jetpack.R;

/**
 * Binding of the layout activity_lucky_draw: the views its screen uses, found by id.
 */
public class ActivityLuckyDrawBinding extends ViewDataBinding {
	public final TextView tvPrizeRecord;
	public final RecyclerView amountRecyclerView;
	public final RecyclerView taskRecyclerView;
	public final RecyclerView recordRecyclerView;

	public ActivityLuckyDrawBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		tvPrizeRecord = root.findViewById(R.id.tvPrizeRecord);
		amountRecyclerView = root.findViewById(R.id.amountRecyclerView);
		taskRecyclerView = root.findViewById(R.id.taskRecyclerView);
		recordRecyclerView = root.findViewById(R.id.recordRecyclerView);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
