/*
 * Switches the application to the tapped movie theme. The old theme's directory is deleted on a
 * background thread, cached video images are cleared, the new theme is stored, the activity is
 * reset, and ImageCreatorService is started for the new theme. Tapping the current theme does
 * nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.garrolin.maker_videoMp3free2020.service.ImageCreatorService;

public class ThemeSelectListener implements View.OnClickListener {
    public final MovieThemeAdapter adapter;
    public final int position;

    public ThemeSelectListener(MovieThemeAdapter movieThemeAdapter, int position) {
        this.adapter = movieThemeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Themes are compared by reference.
        if (this.adapter.themes.get(this.position) != this.adapter.application.selectedTheme) {
            // The old theme's name is read before selectedTheme is replaced below, so the right
            // directory is deleted.
            new DeleteThemeThread(this.adapter, this.adapter.application.selectedTheme.toString()).start();
            this.adapter.application.videoImages.clear();
            this.adapter.application.selectedTheme = this.adapter.themes.get(this.position);
            this.adapter.application.setCurrentTheme(this.adapter.application.selectedTheme.toString());
            this.adapter.activity.reset();
            Intent intent = new Intent(this.adapter.application, ImageCreatorService.class);
            // The extra carries the name stored just above, read back through getCurrentTheme.
            intent.putExtra("selected_theme", this.adapter.application.getCurrentTheme());
            this.adapter.application.startService(intent);
            this.adapter.notifyDataSetChanged();
        }
    }
}
