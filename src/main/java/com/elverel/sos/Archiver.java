/*
 * Copies each object file in the store's type folders to an archive folder as type/object, and
 * copies them back on restore. archive first checks every top-level entry and refuses if a name
 * ending in .sync belongs to a host other than the force-sync host. It then drops the .sync
 * entries and copies the rest type by type, collecting failed objects and unlistable types instead
 * of stopping. restore stops on the first I/O failure and skips objects already in the store,
 * reporting them as duplicates. The String overloads only turn their arguments into a Path and
 * options, and every folder listing goes through list.
 */
package com.elverel.sos;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/***
 * Archives and restores the objects of a store's type folders, once no host
 * but the force-sync host is syncing into it.
 */
class Archiver implements IArchiver {
    private static final String SYNC = ".sync";
    private final Path m_store;

    /***
     * @param store - the store folder.
     */
    Archiver(Path store) {
        m_store = store;
    }

    @Override
    public ArchiveResult archive(String archiveLocation, String forceSyncHost) {
        return archive(Paths.get(archiveLocation), new ArchiverOptions(forceSyncHost));
    }

    @Override
    public RestoreResult restore(String archiveLocation) {
        return restore(Paths.get(archiveLocation));
    }

    @Override
    public ArchiveResult archive(Path archiveLocation, ArchiverOptions archiveOptions) {
        List<Path> types = list(m_store);
        for (Path type : types) {
            String name = type.getFileName().toString();
            // Strips the last five characters, so "other.sync" gives "other"; Math.max keeps a
            // name shorter than ".sync" from giving a negative end index.
            String host = name.substring(0, Math.max(0, name.length() - SYNC.length()));
            // String.equals(null) is false, so with no force-sync host every .sync entry throws;
            // all entries are checked before any copy, so a refusal writes nothing.
            if (name.endsWith(SYNC) && !host.equals(archiveOptions.getForceSyncHost())) {
                throw new IllegalStateException("Host " + host + " is syncing into the store");
            }
        }
        // The .sync entries are never archived, even the forced host's.
        types.removeIf(type -> type.toString().endsWith(SYNC));
        List<String> failedIds = new ArrayList<>();
        Set<String> failedTypes = new HashSet<>();
        int numArchived = 0;
        for (Path type : types) {
            String name = type.getFileName().toString();
            try {
                // list gathers the whole folder before any copy, so a plain file in the store
                // fails here as a whole type with none of its objects copied.
                for (Path object : list(type)) {
                    String id = name + "/" + object.getFileName();
                    try {
                        Path copy = archiveLocation.resolve(id);
                        Files.createDirectories(copy.getParent());
                        // REPLACE_EXISTING makes a repeated archive overwrite older copies rather
                        // than fail on them.
                        Files.copy(object, copy, StandardCopyOption.REPLACE_EXISTING);
                        numArchived++;
                    } catch (IOException e) {
                        // For example, a file named doc in the archive makes creating the doc
                        // folder fail, so "doc/1" is recorded and the loop goes on.
                        failedIds.add(id);
                    }
                }
            } catch (UncheckedIOException e) {
                failedTypes.add(name);
            }
        }
        // Errors count both kinds, so one failed object plus one failed type gives 2.
        return new ArchiveResult(failedIds, numArchived, failedIds.size() + failedTypes.size(),
                failedTypes);
    }

    @Override
    public RestoreResult restore(Path archiveLocation) {
        List<String> duplicates = new ArrayList<>();
        int numRestored = 0;
        try {
            // A missing archive location throws UncheckedIOException from list, which this catch
            // does not take.
            for (Path type : list(archiveLocation)) {
                for (Path object : list(type)) {
                    String id = type.getFileName() + "/" + object.getFileName();
                    Path target = m_store.resolve(id);
                    // The store's own object wins: it is left untouched and only reported.
                    if (Files.exists(target)) {
                        duplicates.add(id);
                        continue;
                    }
                    Files.createDirectories(target.getParent());
                    Files.copy(object, target);
                    numRestored++;
                }
            }
        } catch (IOException e) {
            // Objects restored before the failure stay in the store and are not reported.
            throw new UncheckedIOException(e);
        }
        return new RestoreResult(duplicates, numRestored, duplicates.size());
    }

    /***
     * @return the folder's entries; an IOException goes out unchecked.
     */
    private static List<Path> list(Path folder) {
        // The listing is collected eagerly so the directory stream closes here, before callers
        // iterate.
        try (Stream<Path> entries = Files.list(folder)) {
            return entries.collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
