/*
 * Shows a list of FileInfo rows in a RecyclerView, one row per file, with its name, its size
 * formatted by FileUtils.formatSize, its time text, and an icon that Glide loads from
 * FileUtils.getFileIcon for the file path. A tap on a row's container is reported to the listener
 * given at construction. The adapter reads the caller's list by position on every bind and click,
 * so the list must stay non-null.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.modes.FileInfo;
import com.obdara.app.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.kcqsvn.kywgfnw.R;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    private Context context;
    /**
     * Held by reference and read by position on every bind and click.
     */
    private List<FileInfo> files;

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnFileClickListener listener;

    public FileListAdapter(Context context, List<FileInfo> files, OnFileClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {

        holder.name.setText(files.get(position).getFileName());
        holder.size.setText(FileUtils.formatSize(files.get(position).getFileSize()));
        holder.time.setText(files.get(position).getTime());

        // centerCrop fills the cover view and trims any overflow, whatever the icon's aspect
        // ratio.
        Glide.with(context)
                .load(FileUtils.getFileIcon(context, files.get(position).getFilePath()))
                .centerCrop()
                .into(holder.cover);


        // Only the container view listens for taps, and the FileInfo is looked up again at tap
        // time using the position from this bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFileClick(files.get(position));
                }
            }
        });

    }

    @Override
    public FileViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_folder_data_rv_item, parent, false);
        return new FileViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so files must be non-null.
        return files.size();
    }

    /**
     * Finds each row view once when the holder is created, so binding does no view lookups.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView name, size, time;
        ImageView cover;

        public FileViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_main);
            name = itemView.findViewById(R.id.tv_content);
            size = itemView.findViewById(R.id.tv_size);
            time = itemView.findViewById(R.id.tv_time);
            cover = itemView.findViewById(R.id.iv_cover);

        }
    }

    /**
     * Receives the FileInfo of the row whose container was tapped.
     */
    public interface OnFileClickListener {
        void onFileClick(FileInfo fileInfo);
    }

}
