/*
 * Lists collage templates, lets the user choose one, and asks the image picker for exactly as many
 * images as that template has cells. onTemplateSelected records the template and its positions,
 * the picker returns under request code 13, and onActivityResult writes the picked paths into the
 * template's cells. It then picks an editor from templateIndex and passes the cell paths as
 * "imagePaths". onCreate loads the templates list before building the adapter, and both the
 * adapter and the result handler read that same list.
 */
package com.lanvelin.photocollageeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;
import com.lanvelin.photocollageeditor.imagepicker.tedpicker.PickerConfig;
import com.lanvelin.photocollageeditor.templates.CollageLoader;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

public class TemplateActivity extends AppCompatActivity
        implements TemplateListener.TemplateSelectListener {
    /**
     * Every frame from CollageLoader; templates is filtered from it.
     */
    private ArrayList<CollageLayout> allTemplates = new ArrayList<>();
    /**
     * Adapter position of the chosen template; it decides which editor opens.
     */
    private int templateIndex;
    /**
     * Cell count to filter by; 0 keeps every template.
     */
    private int templateSize = 0;
    private ArrayList<CollageLayout> templates = new ArrayList<>();

    CollageLayout selectedTemplate;
    /**
     * Index of the chosen template within templates; onActivityResult reads the template back from
     * that index.
     */
    private int selectedPosition = 0;

    /**
     * Thin wrapper that passes a layout manager and an adapter on to the RecyclerView.
     */
    private class RecyclerSetup {
        private final RecyclerView recyclerView;

        RecyclerSetup(RecyclerView rv) {
            this.recyclerView = rv;
        }

        void setLayoutManager(LayoutManager layoutManager) {
            this.recyclerView.setLayoutManager(layoutManager);
        }

        public void setAdapter(RecyclerView.Adapter<?> adapter) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Rebuilds both lists on each call. A positive templateSize keeps only layouts with exactly
     * that many cells, so 3 keeps only the three-cell layouts.
     */
    private void loadTemplates() {
        this.allTemplates.clear();
        this.allTemplates.addAll(CollageLoader.loadFrames(this));
        this.templates.clear();
        if (this.templateSize > 0) {
            for (CollageLayout collageLayout : this.allTemplates) {
                if (collageLayout.getCells().size() == this.templateSize) {
                    this.templates.add(collageLayout);
                }
            }
            return;
        }
        this.templates.addAll(this.allTemplates);
    }

    public void launchImagePicker(PickerConfig config) {
        config.setToolbarTitleRes(R.string.custom_title);
        // Minimum and maximum are both the cell count, so the picker returns exactly one image per
        // cell.
        config.setSelectionMin(this.selectedTemplate.getCells().size());
        config.setSelectionLimit(this.selectedTemplate.getCells().size());
        config.setBottomHeightRes(R.dimen.bottom_height);
        ImagePickerActivity.setConfig(config);
        startActivityForResult(new Intent(this, ImagePickerActivity.class), 13);
    }

    @Override
    public void onTemplateSelected(CollageLayout template, int position) {
        this.templateIndex = position;
        this.selectedTemplate = template;
        // Looked up in templates rather than taken from position, because onActivityResult reads
        // the template from that list.
        this.selectedPosition = this.templates.indexOf(template);
        launchImagePicker(new PickerConfig());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks leave the screen as it is.
        if (requestCode != 13 || resultCode != RESULT_OK) {
            return;
        }
        // Any exception, such as a missing "image_uris" list, is caught and printed at the end,
        // and nothing is opened.
        try {
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra("image_uris");
            ArrayList<String> pickedPaths = new ArrayList<>();
            for (int i = 0; i < imageUris.size(); i++) {
                pickedPaths.add(imageUris.get(i).getPath());
                System.out.println("wsws.....   " + imageUris.get(i).getPath());
            }
            CollageLayout collageLayout = this.templates.get(this.selectedPosition);
            // Fills cells in order up to the shorter of the two lists; the paths are written into
            // the layout objects held in templates.
            for (int j = 0; j < Math.min(collageLayout.getCells().size(), pickedPaths.size()); j++) {
                collageLayout.getCells().get(j).imagePath = pickedPaths.get(j);
            }
            // Templates with a low index open in the single collage editor
            if (this.templateIndex <= 34) {
                Intent singleIntent = new Intent(this, SingleCollageActivity.class);
                singleIntent.putExtra("selectedTemplateIndex", this.templateIndex);
                // finish() only schedules the close, so the startActivity below still runs.
                finish();
                intent = singleIntent;
            } else {
                Intent collageIntent = new Intent(this, CollageActivity.class);
                collageIntent.putExtra("imageInTemplateCount", collageLayout.getCells().size());
                if (this.templateSize == 0) {
                    // Index within the templates that hold the same number of images
                    ArrayList sameSizeTemplates = new ArrayList();
                    Iterator<CollageLayout> it = this.templates.iterator();
                    while (it.hasNext()) {
                        CollageLayout template = it.next();
                        if (template.getCells().size() == collageLayout.getCells().size()) {
                            sameSizeTemplates.add(template);
                        }
                    }
                    // Counts only layouts with the same cell count: if the chosen layout is the
                    // third four-cell layout in templates, this is 2.
                    collageIntent.putExtra("selectedTemplateIndex", sameSizeTemplates.indexOf(collageLayout));
                } else {
                    collageIntent.putExtra("selectedTemplateIndex", this.selectedPosition);
                }
                intent = collageIntent;
            }
            ArrayList cellPaths = new ArrayList();
            Iterator<CollageCell> cells = collageLayout.getCells().iterator();
            while (cells.hasNext()) {
                CollageCell cell = cells.next();
                // Cells with no picked image get an empty string, so the list holds one entry per
                // cell, in cell order.
                if (cell.imagePath == null) {
                    cell.imagePath = "";
                }
                cellPaths.add(cell.imagePath);
            }
            intent.putExtra("imagePaths", cellPaths);
            startActivity(intent);
            finish();
            System.out.println("erv..dv    " + cellPaths + "  " + this.templateIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_template);
        loadTemplates();
        RecyclerSetup recyclerSetup = new RecyclerSetup(findViewById(R.id.recycler_view));
        recyclerSetup.setLayoutManager(new LayoutManager(this));
        // The adapter shares the templates list and reports taps back to this activity through
        // onTemplateSelected.
        recyclerSetup.setAdapter(new TemplateAdapter2(this, this.templates, this));
    }
}
