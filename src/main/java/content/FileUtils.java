package content;

import android.content.Context;

import java.io.File;

public final class FileUtils {
   private FileUtils() {
   }

   /** The app's files directory that is left out of backups (the framework creates it when missing). */
   public static File getNoBackupDir(Context context) {
      return context.getNoBackupFilesDir();
   }
}
