/*
 * Stand-in for the JUtils library (com.jude.utils.JFileManager): one folder per enum constant
 * under the app's files dir, objects kept there by Java serialization.
 */
package com.jude.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class JFileManager {
    private static final JFileManager instance = new JFileManager();
    private final Map<String, Folder> folders = new HashMap<>();

    public static JFileManager getInstance() {
        return instance;
    }

    public void init(Context context, Enum<?>[] dirs) {
        for (Enum<?> dir : dirs) {
            File file = new File(context.getFilesDir(), dir.name());
            file.mkdirs();
            folders.put(dir.name(), new Folder(file));
        }
    }

    public Folder getFolder(Enum<?> dir) {
        return folders.get(dir.name());
    }

    public static class Folder {
        private final File dir;

        Folder(File dir) {
            this.dir = dir;
        }

        /** Null when the file is missing or cannot be read back. */
        public Object readObjectFromFile(String name) {
            File file = new File(dir, name);
            if (!file.exists()) return null;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                return null;
            }
        }

        public boolean writeObjectToFile(Object object, String name) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)))) {
                out.writeObject(object);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        public boolean deleteChild(String name) {
            return new File(dir, name).delete();
        }
    }
}
