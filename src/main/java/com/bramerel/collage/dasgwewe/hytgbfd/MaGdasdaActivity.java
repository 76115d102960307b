/*
 * onCreate registers the screen for exit and fills a grid with the labels 1 to 66. A tap stores
 * the matching template number and closes the screen.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bramerel.collage.core.SysApplication;
import com.bramerel.editor.mavin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists templates 1 to 66. The choice is stored in the application, and the editor rebuilds its
 * canvas with it when it starts again.
 */
public class MaGdasdaActivity extends BaseActivity {

	private static final int TEMPLATE_COUNT = 66;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		SysApplication.getInstance().addActivity(this);
		List<String> types = new ArrayList<String>();
		for (int type = 1; type <= TEMPLATE_COUNT; type++) {
			types.add(String.valueOf(type));
		}
		GridView grid = (GridView) findViewById(R.id.template_grid);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, types));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Grid positions start at 0, so the stored template is position + 1: position 0 stores
			// 1 and position 65 stores 66.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((MyApp) getApplication()).setTemplateType(position + 1);
				finish();
				// Called after finish so that the listed animations replace the default exit
				// transition.
				overridePendingTransition(R.anim.left_in, R.anim.right_out);
			}
		});
	}
}
