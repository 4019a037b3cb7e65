/*
 * Builds its grid in code, asks the server through AppService for the frame list in the device's
 * language, and expands each category into numbered entries. listName feeds the grid's labels and
 * listPath holds the image address at the same index, so a tap's position picks both. The adapter
 * is set only after a good response, so until then, or after a failure, the grid is empty and
 * nothing can be tapped.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.network.NetResponse;
import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.AppService;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.ui.model.Data;

import java.util.ArrayList;
import java.util.Locale;

import mylibsutil.util.T;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Lists the server's frames; a tap gives that frame's image address back under
 * BUNDLE_KEY_PHOTO_FRAME_PATH.
 */
public class PhotoFrameActivity extends Activity {
    private final ArrayList<String> listName = new ArrayList<>();
    private final ArrayList<String> listPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final GridView gridView = new GridView(this);
        gridView.setNumColumns(AppConst.COLUMNS_GRID_FRAME);
        setContentView(gridView);
        NetworkConfig.create(AppService.class).getListPhotoFrames(Locale.getDefault().getLanguage())
                .enqueue(new Callback<NetResponse<Data>>() {
                    @Override
                    public void onResponse(Response<NetResponse<Data>> response, Retrofit retrofit) {
                        // A non-success status, a missing body or missing data all end in the same
                        // no-frames message that a network error gives.
                        if (!response.isSuccess() || response.body() == null || response.body().data == null) {
                            onFailure(null);
                            return;
                        }
                        for (Data.Category category : response.body().data.categories) {
                            // Items are numbered from 1 to count: a category named x with count 2
                            // gives labels "x 1" and "x 2" and two addresses formatted from
                            // URL_PHOTO_FRAME_IMAGE with the name and the number. A count of 0
                            // adds nothing.
                            for (int i = 1; i <= category.count; i++) {
                                listName.add(category.name + " " + i);
                                listPath.add(String.format(AppConst.URL_PHOTO_FRAME_IMAGE, category.name, i));
                            }
                        }
                        gridView.setAdapter(new ArrayAdapter<>(PhotoFrameActivity.this,
                                android.R.layout.simple_list_item_1, listName));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        T.show(getString(R.string.message_no_frames));
                    }
                });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, listPath.get(position)));
                finish();
            }
        });
    }
}
