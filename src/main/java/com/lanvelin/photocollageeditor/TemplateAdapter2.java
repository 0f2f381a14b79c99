/*
 * Flattens the templates into one row list at construction, adding a header entry whenever a
 * template's cell count differs from the previous template's, and serves both view types from that
 * list. Headers show a plural cell-count title; template rows decode their preview from assets
 * each time they bind. A tap on a template row passes the template and its adapter position to the
 * listener, and that position counts header rows too.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned template list: a header row before each run of templates with the same cell count,
 * then one preview row per template. The first header is at position 0.
 */
public class TemplateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEMPLATE = 1;

    private final Context context;
    private final TemplateListener.TemplateSelectListener listener;
    // A header row holds its cell count as an Integer; a template row holds its CollageLayout.
    private final List<Object> rows = new ArrayList<>();

    public TemplateAdapter2(Context context, List<CollageLayout> templates,
                            TemplateListener.TemplateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // lastCount starts at -1, which no list size equals, so the first template always gets a
        // header. Only consecutive runs are grouped: cell counts 2, 2, 3, 2 give rows H2, T, T,
        // H3, T, H2, T.
        int lastCount = -1;
        for (CollageLayout template : templates) {
            int count = template.getCells().size();
            if (count != lastCount) {
                rows.add(count);
                lastCount = count;
            }
            rows.add(template);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's class alone decides its type: Integer rows are headers and every other row is
        // a template.
        return rows.get(position) instanceof Integer ? TYPE_HEADER : TYPE_TEMPLATE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.template2_header, parent, false));
        }
        return new TemplateHolder(inflater.inflate(R.layout.template2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof HeaderHolder) {
            // getQuantityString takes count twice: the first picks the plural form and the second
            // fills the format argument.
            int count = (Integer) row;
            ((HeaderHolder) holder).title.setText(
                    context.getResources().getQuantityString(R.plurals.template2_header, count, count));
            return;
        }
        ImageView preview = ((TemplateHolder) holder).preview;
        // The cast holds because header rows returned above and only headers hold Integers.
        try (InputStream in = context.getAssets().open(((CollageLayout) row).getImageName())) {
            preview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            // The preview is cleared so a recycled row does not keep an older template's image.
            preview.setImageDrawable(null);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.template2_header_text);
        }
    }

    class TemplateHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        TemplateHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.template2_preview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives NO_POSITION while the row is being removed or laid
                    // out, so that tap is ignored. Because the position counts header rows, it is
                    // not an index into the constructor's template list: in the rows H2, T, T, the
                    // second template is at position 2.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onTemplateSelected((CollageLayout) rows.get(position), position);
                    }
                }
            });
        }
    }
}
