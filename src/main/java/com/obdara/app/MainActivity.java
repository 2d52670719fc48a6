/*
 * Builds the main screen from bundled JSON assets and the app's downloads folder, and turns taps
 * into view intents. onCreate fills four RecyclerViews in turn: the float menu (only when the
 * config flag is on), the home sections, the member rows and the downloaded files. The activity
 * implements all three click-listener interfaces: item and menu taps go through openLink, and file
 * taps open a content URI. readAsset turns a missing asset into an IllegalStateException, so a
 * missing JSON file stops onCreate.
 */
package com.obdara.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.adapter.FileListAdapter;
import com.obdara.app.adapter.FloatMenuAdapter;
import com.obdara.app.adapter.HomeSectionAdapter;
import com.obdara.app.adapter.MainItemAdapter;
import com.obdara.app.adapter.MainItemClickListener;
import com.obdara.app.config.AppConfig;
import com.obdara.app.modes.FileInfo;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.obdara.app.views.FloatMenuListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kcqsvn.kywgfnw.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the float menu, the home sections, the member page and the downloaded files.
 */
public class MainActivity extends Activity implements MainItemClickListener, FloatMenuListener, FileListAdapter.OnFileClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MainApplication.onCreate sets the shared AppConfig, and it runs before any activity.
        // With the flag off, rv_float_menu gets no adapter.
        if (AppConfig.getInstance(this).floatButton) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FloatMenuItem objects instead of maps.
            List<FloatMenuItem> menu = readAsset("float_menu.json", new TypeToken<List<FloatMenuItem>>() {
            }.getType());
            RecyclerView floatMenu = findViewById(R.id.rv_float_menu);
            floatMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            floatMenu.setAdapter(new FloatMenuAdapter(this, menu));
        }

        List<MainData> sections = readAsset("home.json", new TypeToken<List<MainData>>() {
        }.getType());
        RecyclerView home = findViewById(R.id.rv_home);
        home.setLayoutManager(new LinearLayoutManager(this));
        HomeSectionAdapter homeAdapter = new HomeSectionAdapter(this, sections, this);
        home.setAdapter(homeAdapter);
        homeAdapter.refresh(sections);

        // member.json holds a single section object, not an array, and its list supplies the rows.
        MainData member = readAsset("member.json", MainData.class);
        RecyclerView memberList = findViewById(R.id.rv_member);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        MainItemAdapter memberAdapter = new MainItemAdapter(this, member);
        memberList.setAdapter(memberAdapter);
        memberAdapter.refresh(member.getList());

        List<FileInfo> files = new ArrayList<>();
        // listFiles returns null when the folder cannot be listed, which the check below treats as
        // no files. The files keep whatever order the file system gives.
        File[] downloads = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (downloads != null) {
            for (File file : downloads) {
                // Each FileInfo takes its size and time now, so later changes to a file show only
                // after the activity is created again.
                files.add(new FileInfo(file));
            }
        }
        RecyclerView fileList = findViewById(R.id.rv_files);
        fileList.setLayoutManager(new LinearLayoutManager(this));
        fileList.setAdapter(new FileListAdapter(this, files, this));
    }

    @Override
    public void onItemClick(MainItem item) {
        openLink(item.getLink());
    }

    @Override
    public void menuItemClick(FloatMenuItem item) {
        openLink(item.getBtnLink());
    }

    @Override
    public void onFileClick(FileInfo fileInfo) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(fileInfo.getFilePath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void openLink(String link) {
        // TextUtils.isEmpty covers both null and "", so tapping an item without a link does
        // nothing.
        if (!TextUtils.isEmpty(link)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    private <T> T readAsset(String name, Type type) {
        try (Reader reader = new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(name + " is missing", e);
        }
    }
}
