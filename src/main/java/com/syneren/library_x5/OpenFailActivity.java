package com.syneren.library_x5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syneren.library_x5.databinding.ActivityOpenFailBinding;

import java.io.File;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * The file screen: shows the file of the "filePath" extra, named in the title, in its TBSFileView
 * (X5's reader, the photo browser for a picture, or another app).
 */
public class OpenFailActivity extends BaseActivity<ActivityOpenFailBinding, OpenFailViewModel> {

    public static void open(Context context, String filePath) {
        context.startActivity(new Intent(context, OpenFailActivity.class).putExtra("filePath", filePath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_open_fail;
    }

    @Override
    public int initVariableId() {
        return VariableIds.variableId;
    }

    @Override
    public void initData() {
        File file = new File(getIntent().getStringExtra("filePath"));
        binding.titleText.setText(file.getName());
        binding.fileView.openFile(file);
    }
}
