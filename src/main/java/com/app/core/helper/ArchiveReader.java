package com.app.core.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility for reading entries listed in a packed archive index.
 * It maintains a cache of archive indices and reads the raw bytes of an entry
 * from its data file, located either as a libGDX internal file or through
 * an external FileHandle.
 */
public final class ArchiveReader {

    /** 
     * Cache map:
     * Key = archive file path
     * Value = map of file name -> Entry metadata
     */
    private static final Map<String, Map<String, Entry>> cache = new HashMap<>();

    /**
     * Read a specific file from the packed archive.
     *
     * @param fileHandle archive file to read from
     * @param fileName name of the entry to locate inside archive
     * @return raw byte array of the entry, or null if not found
     */
    public static byte[] readFile(FileHandle fileHandle, String fileName) {

        // Identify archive path
        String archivePath = fileHandle.path();
        Map<String, Entry> index;

        // If archive index is cached, reuse
        if (cache.containsKey(archivePath)) {
            index = cache.get(archivePath);
        } else {

            // Read archive fully into memory (big-endian)
            byte[] archiveBytes = fileHandle.readBytes();
            ByteBuffer buffer = ByteBuffer.wrap(archiveBytes).order(ByteOrder.BIG_ENDIAN);

            // --- ARCHIVE HEADER ---
            int fileCount = buffer.getInt();      // number of entries
            int patchCount = buffer.getInt();     // number of records to skip

            // Skip records
            for (int i = 0; i < patchCount; i++) {
                buffer.position(buffer.position() + 256); // skip fixed 256 bytes
                buffer.getInt();                          // skip 4-byte value
            }

            // Build index table for the archive
            index = new HashMap<>();
            String parentDir = fileHandle.file().getParent();

            for (int i = 0; i < fileCount; i++) {

                // Read file entry name (fixed 256 bytes)
                byte[] nameBytes = new byte[256];
                buffer.get(nameBytes);
                String entryName = new String(nameBytes, StandardCharsets.UTF_8).trim();

                // Read path (fixed 256 bytes)
                byte[] pathBytes = new byte[256];
                buffer.get(pathBytes);
                String entryPath = new String(pathBytes, StandardCharsets.UTF_8).trim();

                // Read payload offset and size
                int payloadOffset = buffer.getInt();
                int payloadSize = buffer.getInt();

                // Complete path (resolve from parent if needed)
                String fullPath = (parentDir != null ? parentDir + "/" : "") + entryPath;

                // Entries must stay inside the archive folder
                if (!isInsideDir(parentDir, fullPath)) continue;

                index.put(entryName, new Entry(entryName, fullPath, payloadOffset, payloadSize));
            }

            // Cache index for reuse
            cache.put(archivePath, index);
        }

        // Find the target entry
        Entry entry = index.get(fileName);
        if (entry == null) return null;

        // Determine where the entry is stored (internal asset folder or external)
        FileHandle targetFile = Gdx.files.internal(entry.path);
        if (!targetFile.exists())
            targetFile =
                com.a.c.h.ExternalFiles.getExternalFile(entry.path);

        if (!targetFile.exists()) return null;

        // Extract entry payload using skip/read reliability pattern
        try (InputStream stream = targetFile.read()) {

            // Skip bytes until reaching payload offset
            long skipped = 0;
            while (skipped < entry.offset) {
                long n = stream.skip(entry.offset - skipped);
                if (n <= 0) {
                    return null; // stream could not advance
                }
                skipped += n;
            }

            // Read entry payload safely (handles partial reads)
            byte[] data = new byte[entry.size];
            int totalRead = 0;

            while (totalRead < entry.size) {
                int r = stream.read(data, totalRead, entry.size - totalRead);
                if (r == -1) break; // unexpected EOF
                totalRead += r;
            }

            return totalRead == entry.size ? data : null;

        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Checks whether the given path resolves to a location inside the base folder.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir != null ? baseDir : ".").getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Simple container storing metadata of one packed entry.
     */
    private static final class Entry {

        private String name;   // internal name
        public String path;    // real file path location
        public int offset;     // byte offset inside the data file
        public int size;       // size of payload

        public Entry(String name, String path, int offset, int size) {
            this.name = name;
            this.path = path;
            this.offset = offset;
            this.size = size;
        }
    }
}
