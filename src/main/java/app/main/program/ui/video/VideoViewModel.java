package app.main.program.ui.video;

import androidx.lifecycle.ViewModel;

/**
 * VideoFragment's ViewModel; it holds nothing yet.
 */
public class VideoViewModel extends ViewModel {
}
