package unnamed;

import android.content.Intent;
import android.widget.Toast;

/** The views' helper for messages and activity starts (routes go through {@link ServiceLocator}). */
public class AppRouter {

    public static final AppRouter instance = new AppRouter();

    public static AppRouter getInstance() {
        return instance;
    }

    public void showToast(String message) {
        Toast.makeText(ServiceLocator.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void displayMessage(String message) {
        showToast(message);
    }

    public void startActivity(Intent intent) {
        ActivityStarter.startActivity(intent);
    }
}
