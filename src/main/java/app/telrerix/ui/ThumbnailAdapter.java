/*
 * List adapter for image thumbnails whose kind selects the row type: kind 0 shows article
 * thumbnails, any other kind quiz thumbnails. articles holds one HashMap per row, and both it and
 * inflater must be set before the list asks for counts or views. Each row's image is tagged with
 * its ArticleID or QuizURL and loaded through ImageLoader, with the thumbnail drawable as
 * placeholder and error image.
 */
package app.telrerix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velbenia.telrerix.R;

import java.util.ArrayList;
import java.util.HashMap;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

public final class ThumbnailAdapter extends BaseAdapter {
    /**
     * One HashMap per row; kind 0 reads ArticleID and ThumbnailURL, other kinds QuizURL and
     * ImageURL.
     */
    public ArrayList articles;
    public LayoutInflater inflater;
    public final int kind;

    public ThumbnailAdapter(int kind) {
        this.kind = kind;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return this.articles.size();
            default:
                return this.articles.size();
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        switch (this.kind) {
            case 0:
                return 0L;
            default:
                return 0L;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) this.articles.get(position);
                // A recycled view is reused as is; only a null view is inflated, with no parent.
                View inflate = view == null ? this.inflater.inflate(R.layout.layout_thumbnail_list_row, (ViewGroup) null) : view;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.IV_Image);
                // The tag is overwritten on every bind, so a recycled view carries the id of its
                // current row.
                imageView.setTag(hashMap.get("ArticleID"));
                // An empty URL shows the drawable directly without a load; a missing ThumbnailURL
                // key makes equals throw a NullPointerException.
                if (((String) hashMap.get("ThumbnailURL")).equals("")) {
                    imageView.setImageResource(R.drawable.thumbnail);
                } else {
                    // Placeholder and error ids are set on the request before into(imageView),
                    // which is the last call.
                    ImageRequest request = ImageLoader.get().load((String) hashMap.get("ThumbnailURL"));
                    request.placeholderResId = R.drawable.thumbnail;
                    request.errorResId = R.drawable.thumbnail;
                    request.into(imageView);
                }
                return inflate;
            default:
                HashMap hashMap2 = (HashMap) this.articles.get(position);
                // kind is final, so one adapter inflates only one row layout and recycled views
                // always match it.
                View inflate2 = view == null ? this.inflater.inflate(R.layout.layout_quiz_thumbnail_list_row, (ViewGroup) null) : view;
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.IV_Quiz_Image);
                imageView2.setTag(hashMap2.get("QuizURL"));
                if (((String) hashMap2.get("ImageURL")).equals("")) {
                    imageView2.setImageResource(R.drawable.thumbnail);
                } else {
                    ImageRequest request2 = ImageLoader.get().load((String) hashMap2.get("ImageURL"));
                    request2.placeholderResId = R.drawable.thumbnail;
                    request2.errorResId = R.drawable.thumbnail;
                    request2.into(imageView2);
                }
                return inflate2;
        }
    }
}
