/*
 * Shows the downloads stored in the player's download index as a list and opens a playback screen
 * for a chosen row. onCreate wires the inputs and the list, and onResume and onPause start and
 * stop a poll that reads the index once a second. Each read runs off the main thread, and the
 * result is handed on the main thread to a ListAdapter that diffs it against the rows on screen.
 * The view holders keep the Download they last showed and pass button taps to one listener owned
 * by the activity. The download button reads three text fields and passes them to download.
 */
package com.sysato.virgo.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.digital.player.MediaManager;
import com.sysato.virgo.R;
import com.google.android.exoplayer2.offline.Download;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppLog;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;

@SuppressLint("SetTextI18n")
public class TestHlsDownloadActivity extends AppCompatActivity {
    private EditText urlInput;
    private Button downloadButton;
    private EditText cidInput;
    private EditText titleInput;
    private RecyclerView recyclerView;
    /**
     * Set on each resume and disposed on pause, so the poll only runs while the activity is in
     * front.
     */
    private Disposable refreshDisposable;
    private DownloadListAdapter adapter;
    /**
     * Holds the download index rather than a manager, and the poll queries it on every tick.
     */
    private DownloadIndex downloadManager;
    /**
     * One instance for the whole activity, given to the adapter and from there to every view
     * holder it creates.
     */
    private final DownloadItemListener listener = new DownloadItemListener() {
        @Override
        public void onPlayClick(Download download) {
            Intent intent = new Intent(TestHlsDownloadActivity.this, TestPlayVideoActivity.class);
            // The download's request uri becomes the intent data and its id goes in the "cid" extra;
            // the play screen gets nothing else about the download.
            intent.setData(download.request.uri).putExtra("cid", download.request.id);
            TestHlsDownloadActivity.this.startActivity(intent);
        }

        @Override
        public void onDeleteClick(Download download) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_hls_download);
        urlInput = findViewById(R.id.et_input_url);
        cidInput = findViewById(R.id.et_cid);
        titleInput = findViewById(R.id.et_title);
        downloadButton = findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three inputs are read as typed and may be empty strings, since nothing here
                // checks them.
                String url = urlInput.getText().toString();
                String cid = cidInput.getText().toString();
                String title = titleInput.getText().toString();
                TestHlsDownloadActivity.this.download(url, cid, title);
            }
        });
        recyclerView = findViewById(R.id.rv_download_list);
        // The list reads the index of the player's download manager, whose cache the play screen uses.
        downloadManager = MediaManager.getInstance().getDownloadManager().getDownloadIndex();
        adapter = new DownloadListAdapter(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the index from being queried, and lists from being submitted, while
        // the activity is hidden.
        stopRefreshDownloadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interval starts with no delay, so each return to the screen reads the index at once
        // instead of one second later.
        startRefreshDownloadList();
    }

    private void download(String url, String cid, String title) {

    }

    // Re-reads the stored downloads once a second and shows them in the list.
    private void startRefreshDownloadList() {
        // Each tick, which is a Long counting 0, 1, 2 and so on, is mapped to a one-shot
        // observable that reads the whole index and then completes. Because each inner source
        // finishes, flatMap never holds more than the current read.
        refreshDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .flatMap(new Function<Long, ObservableSource<List<Download>>>() {
                @Override
                public ObservableSource<List<Download>> apply(Long aLong) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<List<Download>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<Download>> emitter) throws Exception {
                            List<Download> downloads = new ArrayList<>();
                            // try-with-resources closes the cursor even when reading fails. A
                            // failure goes to onError, which ends the whole polling chain, so
                            // refreshing starts again only on the next onResume.
                            try (DownloadCursor cursor = downloadManager.getDownloads()) {
                                while (cursor.moveToNext()) {
                                    downloads.add(cursor.getDownload());
                                }
                                emitter.onNext(downloads);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    });
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<Download>>() {
                @Override
                public void accept(List<Download> downloads) throws Exception {
                    AppLog.v("TestHlsDownloadActivity", "query downloads: " + downloads);
                    // A new ArrayList is built on every tick, so the differ always receives a new
                    // instance to compare rather than one it already holds.
                    adapter.submitList(downloads);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    AppLog.v("TestHlsDownloadActivity", "query downloads error: " + throwable);
                }
            });
    }

    private void stopRefreshDownloadList() {
        // Checks for null and for an already disposed subscription, so calling it twice or before
        // any start does nothing.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Shows Download rows and uses DIFF_CALLBACK to decide which rows to insert, remove or rebind
     * when a new list arrives.
     */
    private static class DownloadListAdapter extends ListAdapter<Download, DownloadViewHolder> {
        public static final DiffUtil.ItemCallback<Download> DIFF_CALLBACK = new DiffUtil.ItemCallback<Download>() {
            @Override
            public boolean areItemsTheSame(Download oldItem, Download newItem) {
                // Row identity is the request id; two entries with the same key are treated as
                // one row that moves or changes.
                return oldItem.request.id.equals(newItem.request.id);
            }

            @Override
            public boolean areContentsTheSame(Download oldItem, Download newItem) {
                // Any change in the compared fields rebinds the row. For example, bytes downloaded
                // rising from 1000 to 2000 between ticks makes the contents differ, and the title,
                // status and progress are redrawn.
                return oldItem.request.equals(newItem.request) && oldItem.state == newItem.state && oldItem.contentLength == newItem.contentLength
                    && oldItem.failureReason == newItem.failureReason && oldItem.startTimeMs == newItem.startTimeMs
                    && oldItem.updateTimeMs == newItem.updateTimeMs && oldItem.stopReason == newItem.stopReason
                    && oldItem.getBytesDownloaded() == newItem.getBytesDownloaded();
            }
        };
        private final DownloadItemListener listener;

        protected DownloadListAdapter(DownloadItemListener listener) {
            super(DIFF_CALLBACK);
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder holder, int position) {
            holder.bindTo(getItem(position));
        }

        @Override
        public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hls_download, parent, false);
            return new DownloadViewHolder(view, listener);
        }
    }

    private static class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every bind, so a tap always reports the download the row is showing at that
         * moment.
         */
        private Download download;
        private final ProgressBar progressBar;
        private final TextView titleView;
        private final TextView statusView;
        private final Button playButton;
        private final Button deleteButton;
        private final DownloadItemListener listener;

        public DownloadViewHolder(View itemView, DownloadItemListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.tv_status);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            playButton = itemView.findViewById(R.id.btn_play);
            progressBar = itemView.findViewById(R.id.pb_progress);
            this.listener = listener;

            // The holder itself listens to both buttons, and onClick tells them apart by comparing
            // the clicked view to each field.
            deleteButton.setOnClickListener(this);
            playButton.setOnClickListener(this);
        }

        public void bindTo(Download download) {
            this.download = download;
            // Builds a label such as "42. title(1.2 MB)", using the key, the request data decoded
            // with the platform charset, and the content length formatted as a file size.
            titleView.setText(download.request.id + ". " + new String(download.request.data) + "(" +
                Formatter.formatFileSize(titleView.getContext(), download.contentLength) + ")");
            statusView.setText(getStateName(download.state));
            // The float percentage is truncated by the cast, so 42.9 shows as 42.
            progressBar.setProgress((int) download.getPercentDownloaded());
        }

        @Override
        public void onClick(View v) {
            if (v == playButton) {
                listener.onPlayClick(download);
            } else if(v == deleteButton) {
                listener.onDeleteClick(download);
            }
        }
    }

    interface DownloadItemListener {
        void onPlayClick(Download download);

        void onDeleteClick(Download download);
    }

    /** The name of a download state, as the Download.STATE_* constants call it. */
    private static String getStateName(int state) {
        switch (state) {
            case Download.STATE_QUEUED:
                return "QUEUED";
            case Download.STATE_STOPPED:
                return "STOPPED";
            case Download.STATE_DOWNLOADING:
                return "DOWNLOADING";
            case Download.STATE_COMPLETED:
                return "COMPLETED";
            case Download.STATE_FAILED:
                return "FAILED";
            case Download.STATE_REMOVING:
                return "REMOVING";
            case Download.STATE_RESTARTING:
                return "RESTARTING";
            // Any value outside the seven listed constants is shown as UNKNOWN.
            default:
                return "UNKNOWN";
        }
    }
}
