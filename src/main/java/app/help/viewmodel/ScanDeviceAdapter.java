/*
 * Rows are plain one-line text. Both the row count and each row's text are read from the model's
 * current list whenever the RecyclerView asks, so the adapter keeps no copy of its own.
 */
package app.help.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.gamepad.main.ui.scan.ScanViewModel;

/**
 * One row for each of the scan model's current device lines.
 */
public final class ScanDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ScanDeviceListener {
    }

    private final LayoutInflater inflater;

    private final ScanViewModel scanViewModel;

    public ScanDeviceAdapter(Context context, ScanViewModel scanViewModel, LifecycleOwner owner,
            ScanDeviceListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.scanViewModel = scanViewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; the platform layout's root is a TextView, which the cast in onBindViewHolder
        // relies on.
        View row = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is all a row needs
        // here.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(scanViewModel.items.getValue().get(position));
    }

    @Override
    public int getItemCount() {
        return scanViewModel.items.getValue().size();
    }
}
