/*
 * Runs a text-styling screen where the user types text and picks a font, a text colour and a
 * shadow, sees each change on a shared preview TextView, and sends the text back to the calling
 * activity. onCreate finds every view and attaches every listener, and each listener writes
 * straight to previewText. The shadow listeners also share four fields (colour, x offset, y
 * offset, radius), so each setShadowLayer call sends the whole current shadow again. Three icon
 * buttons switch which of the font, colour and shadow panels is visible. done returns only the
 * plain string, so the chosen font, colour and shadow are not part of the result.
 */
package com.lanvelin.photocollageeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MyText extends AppCompatActivity {

    LinearLayout fontLayout, colorLayout, shadowLayout;
    LinearLayout shadowIcon, fontIcon, colorIcon;
    EditText textInput;
    /**
     * Held in a static field; done and every listener attached in onCreate read and update the
     * preview through it rather than through a local.
     */
    public static TextView previewText;
    ColorSeekBar colorSeekBar;

    RecyclerView fontsRecycler;
    FontAdapter fontAdapter;

    /**
     * Shadow state shared by the shadow colour, radius and offset listeners. All four start at
     * zero, and the shadow colour listener reads that all-zero state as "nothing set yet". The
     * offset bars keep both offsets within -10..10.
     */
    private int shadowColor;
    private int shadowDx;
    private int shadowDy;

    SeekBar shadowRadiusSeekBar;
    SeekBar shadowXSeekBar;
    SeekBar shadowYSeekBar;

    /**
     * Comes from the radius bar's progress, or is set to 1.0 by the first shadow colour pick.
     */
    private float shadowRadius;

    /**
     * Set in onCreate before the font setup, which loads assets through it.
     */
    private Context context;

    /**
     * Asset file names passed to Typeface.createFromAsset exactly as written, extension case
     * included. The font click handler uses the adapter position as an index into this array, so
     * the adapter's item order must follow this order.
     */
    String[] fontFiles={
            "one.ttf",
            "two.ttf" ,
            "three.otf" ,
            "four.otf"   ,
            "five.otf"  ,
            "six.TTF"   ,
            "seven.ttf"  ,
            "eight.ttf"  ,
            "nine.ttf"    ,
            "eleven.otf",
            "tweleve.TTF",
            "thirteen.otf",
            "fourteen.ttf",
            "fifteen.TTF",
            "sixteen.OTF" ,
            "seventeen.otf",
            "eighteen.ttf",
            "nineteen.ttf"

    };
    ArrayList< String > texts =new ArrayList<String>();


    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or when the
     * active one is not connected. onCreate uses it only to show or hide the ad banner.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * Returns the preview text to the calling activity under the extra key "name" with RESULT_OK,
     * then closes this screen. With no text it asks for some instead.
     */
    public void done(View view){
        // If the preview is empty, the else branch shows a toast and the screen stays open with no
        // result set.
        if(previewText.getText().toString().length() > 0) {

            // Clears any pending composing text and the preview's background before the string is
            // read. The extra still carries only getText() as a String.
            previewText.clearComposingText();
            previewText.setBackgroundDrawable(null);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("name",previewText.getText().toString());
            // The caller receives RESULT_OK and must read the text under the same "name" key.
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }else {
            Toast.makeText(this, "please enter ", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only the default behaviour runs, which finishes without calling setResult, so the caller
     * gets RESULT_CANCELED and no text.
     */
    @Override
    public void onBackPressed(){


        super.onBackPressed();



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text2);

        // The banner is hidden when offline, but the ad request below is still built and loaded in
        // both cases.
        AdView adView = findViewById(R.id.adView2);
        if (!isNetworkConnected())
        {
            adView.setVisibility(View.GONE);
        }
        else
        {
            adView.setVisibility(View.VISIBLE);
        }
        // The request registers one fixed test device id before it is loaded into the banner.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adView.loadAd(adRequestBuilder.build());

        final TextView tv1 = findViewById(R.id.tv1);
        final TextView tv2 = findViewById(R.id.tv2);
        final TextView tv3 = findViewById(R.id.tv3);
        final TextView tv4 = findViewById(R.id.tv4);





        // Every id looked up here must exist in activity_text2, or the listener setup further down
        // fails with a NullPointerException.
        textInput = findViewById(R.id.addtext);
        previewText = findViewById(R.id.rtext);
        colorSeekBar = findViewById(R.id.csbaar);

        shadowRadiusSeekBar = findViewById(R.id.shadow_radius_seekbar);

        shadowXSeekBar = findViewById(R.id.shadow_x_Seekbar);
        shadowYSeekBar = findViewById(R.id.shadow_y_Seekbar);
        ColorSeekBar shadowColorSeekbar = findViewById(R.id.shadow_colorSeekbar);

        fontsRecycler = findViewById(R.id.fontsrecycle);

        fontLayout = findViewById(R.id.fontlay);
        colorLayout = findViewById(R.id.colorseeklay);
        shadowLayout = findViewById(R.id.shadowlay);

        shadowIcon = findViewById(R.id.shad_icon);
        colorIcon = findViewById(R.id.color_icon);
        fontIcon = findViewById(R.id.font_icon);

        // Must be assigned before the Typeface and adapter setup below, because both use it.
        context = getApplicationContext();



        // Each icon handler hides at most one other visible panel with the slide-down animation,
        // then slides its own panel up. Here the else-if checks the colour panel before the shadow
        // panel.
        fontIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorLayout.getVisibility()==View.VISIBLE){
                    colorLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    colorLayout.setVisibility(View.GONE);
                }

               else if (shadowLayout.getVisibility()==View.VISIBLE){
                    shadowLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    shadowLayout.setVisibility(View.GONE);
                }
                fontLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slideup));
                fontLayout.setVisibility(View.VISIBLE);

            }
        });
        // Same pattern, with the font panel checked first and then the shadow panel.
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontLayout.getVisibility()==View.VISIBLE){
                    fontLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    fontLayout.setVisibility(View.GONE);
                }

                else if (shadowLayout.getVisibility()==View.VISIBLE){
                    shadowLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    shadowLayout.setVisibility(View.GONE);
                }
                colorLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slideup));
                colorLayout.setVisibility(View.VISIBLE);

            }
        });
        // Same pattern, with the font panel checked first and then the colour panel.
        shadowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontLayout.getVisibility()==View.VISIBLE){
                    fontLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    fontLayout.setVisibility(View.GONE);
                }

                else if (colorLayout.getVisibility()==View.VISIBLE){
                    colorLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slidedown));
                    colorLayout.setVisibility(View.GONE);
                }
                shadowLayout.setAnimation(AnimationUtils.loadAnimation(MyText.this, R.anim.slideup));
                shadowLayout.setVisibility(View.VISIBLE);

            }
        });

        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");
        texts.add("ABC");

        // The preview starts in fontFiles[0], so it shows a real font before any item is tapped.
        // createFromAsset throws if the named asset is not found.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),fontFiles[0]);
       previewText.setTypeface(typeface);

        fontAdapter = new FontAdapter(context, fontFiles);

        // Lays the fonts out as a horizontal strip that is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        fontsRecycler.setLayoutManager(linearLayoutManager);
        fontsRecycler.setItemAnimator(new DefaultItemAnimator());
        fontsRecycler.setAdapter(fontAdapter);

        // The position indexes fontFiles directly; for example, tapping position 3 loads
        // "four.otf". Each tap builds a new Typeface from the asset file.
        fontAdapter.setOnFontClickListener(new OnFontClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                previewText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
            }
        });


        // Only onTextChanged does anything. Each edit copies the whole current input into the
        // preview, so the preview always matches the EditText.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                previewText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The paint's shader is cleared first because a shader on the text paint would draw in
        // place of the solid colour. The text is then set again from the input and given the
        // picked colour.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                previewText.getPaint().setShader(null);
                previewText.setText(textInput.getText().toString());
                previewText.setTextColor(color);
            }
        });

        shadowColorSeekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {

                // first use of the shadow, with nothing set yet, falls back to default values
                if (shadowColor == 0 && shadowDx == 0 && shadowDy == 0 && shadowRadius == 0) {

                    // Worked case: if no shadow bar has been moved yet, the first pick of any
                    // colour gives a black shadow with radius 1, offset 2 px right and 2 px down.
                    // The picked colour is used only from the next pick onward. If any bar was
                    // moved first, the state is no longer all zero, so the else branch uses the
                    // picked colour right away.
                    shadowRadius = 1.0f;
                    shadowColor = Color.BLACK;
                    shadowDx = 2;
                    shadowDy = 2;

                } else {
                    previewText.getPaint().setShader(null);

                    // Once any shadow value is set, the picked colour becomes the shadow colour.
                    shadowColor = color;
                }

                // Sends all four shared values again, so a colour change keeps the current radius
                // and offsets.
                previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            }
        });

        shadowRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Turns the int progress into a float by way of a string, so progress 7 becomes
                // 7.0f and the radius takes whole-number values only. If this bar moves before any
                // colour pick, shadowColor is still 0, which is fully transparent, so no shadow
                // shows until a colour is picked.
                shadowRadius = Float.parseFloat(String.valueOf(progress));

                // Uses the current offsets and colour, so changing the radius changes only the
                // blur.
                previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {



                float shadowOffsetX = Float.parseFloat(String.valueOf(progress));

                previewText.getPaint().setShader(null);

                // progress 10 is the centre of the bar (no offset)
                if (shadowOffsetX == 10.0f) {
                    shadowDx = 0;
                } else if (shadowOffsetX == 11f) {
                    shadowDx = 1;
                } else if (shadowOffsetX == 12f) {
                    shadowDx = 2;
                } else if (shadowOffsetX == 13f) {
                    shadowDx = 3;
                } else if (shadowOffsetX == 14f) {
                    shadowDx = 4;
                } else if (shadowOffsetX == 15f) {
                    shadowDx = 5;
                } else if (shadowOffsetX == 16f) {
                    shadowDx = 6;
                } else if (shadowOffsetX == 17f) {
                    shadowDx = 7;
                } else if (shadowOffsetX == 18f) {
                    shadowDx = 8;
                } else if (shadowOffsetX == 19f) {
                    shadowDx = 9;
                } else if (shadowOffsetX == 20f) {
                    shadowDx = 10;
                } else if (shadowOffsetX == 9f) {
                    shadowDx = -1;
                } else if (shadowOffsetX == 8f) {
                    shadowDx = -2;
                } else if (shadowOffsetX == 7f) {
                    shadowDx = -3;
                } else if (shadowOffsetX == 6f) {
                    shadowDx = -4;
                } else if (shadowOffsetX == 5f) {
                    shadowDx = -5;
                } else if (shadowOffsetX == 4f) {
                    shadowDx = -6;
                } else if (shadowOffsetX == 3f) {
                    shadowDx = -7;
                } else if (shadowOffsetX == 2f) {
                    shadowDx = -8;
                } else if (shadowOffsetX == 1f) {
                    shadowDx = -9;
                }  else if (shadowOffsetX == 0.0f) {
                    shadowDx = -10;
                }


                previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);




            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress p from 0 to 20 maps to an x offset of p − 10 pixels: progress 13 gives 3,
        // progress 4 gives −6, and the centre value 10 gives no offset. A progress value outside
        // 0..20 matches no branch and leaves shadowDx as it was.
        shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {



                float shadowOffsetX = Float.parseFloat(String.valueOf(progress));

                // Clears any shader on the preview paint before the shadow is applied again, as
                // the colour listeners do.
                previewText.getPaint().setShader(null);

                if (shadowOffsetX == 10.0f) {
                    shadowDx = 0;
                } else if (shadowOffsetX == 11f) {
                    shadowDx = 1;
                } else if (shadowOffsetX == 12f) {
                    shadowDx = 2;
                } else if (shadowOffsetX == 13f) {
                    shadowDx = 3;
                } else if (shadowOffsetX == 14f) {
                    shadowDx = 4;
                } else if (shadowOffsetX == 15f) {
                    shadowDx = 5;
                } else if (shadowOffsetX == 16f) {
                    shadowDx = 6;
                } else if (shadowOffsetX == 17f) {
                    shadowDx = 7;
                } else if (shadowOffsetX == 18f) {
                    shadowDx = 8;
                } else if (shadowOffsetX == 19f) {
                    shadowDx = 9;
                } else if (shadowOffsetX == 20f) {
                    shadowDx = 10;
                } else if (shadowOffsetX == 9f) {
                    shadowDx = -1;
                } else if (shadowOffsetX == 8f) {
                    shadowDx = -2;
                } else if (shadowOffsetX == 7f) {
                    shadowDx = -3;
                } else if (shadowOffsetX == 6f) {
                    shadowDx = -4;
                } else if (shadowOffsetX == 5f) {
                    shadowDx = -5;
                } else if (shadowOffsetX == 4f) {
                    shadowDx = -6;
                } else if (shadowOffsetX == 3f) {
                    shadowDx = -7;
                } else if (shadowOffsetX == 2f) {
                    shadowDx = -8;
                } else if (shadowOffsetX == 1f) {
                    shadowDx = -9;
                }  else if (shadowOffsetX == 0.0f) {
                    shadowDx = -10;
                }


                // Sends the full shared shadow again, so the radius, y offset and colour stay as
                // they were.
                previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);




            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Uses the same p − 10 mapping for the vertical offset. A positive value moves the shadow
        // down, so progress 18 gives 8 px below the text and progress 0 gives 10 px above it.
        shadowYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                float shadowOffsetY = Float.parseFloat(String.valueOf(progress));

                // Clears the shader here as well, so the shadow is drawn on a plain-colour paint.
                previewText.getPaint().setShader(null);

                if (shadowOffsetY == 10.0f) {
                    shadowDy = 0;
                } else if (shadowOffsetY == 11f) {
                    shadowDy = 1;
                } else if (shadowOffsetY == 12f) {
                    shadowDy = 2;
                } else if (shadowOffsetY == 13f) {
                    shadowDy = 3;
                } else if (shadowOffsetY == 14f) {
                    shadowDy = 4;
                } else if (shadowOffsetY == 15f) {
                    shadowDy = 5;
                } else if (shadowOffsetY == 16f) {
                    shadowDy = 6;
                } else if (shadowOffsetY == 17f) {
                    shadowDy = 7;
                } else if (shadowOffsetY == 18f) {
                    shadowDy = 8;
                } else if (shadowOffsetY == 19f) {
                    shadowDy = 9;
                } else if (shadowOffsetY == 20f) {
                    shadowDy = 10;
                } else if (shadowOffsetY == 9f) {
                    shadowDy = -1;
                } else if (shadowOffsetY == 8f) {
                    shadowDy = -2;
                } else if (shadowOffsetY == 7f) {
                    shadowDy = -3;
                } else if (shadowOffsetY == 6f) {
                    shadowDy = -4;
                } else if (shadowOffsetY == 5f) {
                    shadowDy = -5;
                } else if (shadowOffsetY == 4f) {
                    shadowDy = -6;
                } else if (shadowOffsetY == 3f) {
                    shadowDy = -7;
                } else if (shadowOffsetY == 2f) {
                    shadowDy = -8;
                } else if (shadowOffsetY == 1f) {
                    shadowDy = -9;
                }  else if (shadowOffsetY == 0.0f) {
                    shadowDy = -10;
                }
                // Sends the updated y offset together with the current radius, x offset and
                // colour.
                previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);




            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

}
