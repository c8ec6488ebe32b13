/*
 * Command-line runner: builds an archiver for the store folder named by the second argument, then
 * restores from or archives into the location named by the third argument and prints the result
 * counts and lists.
 */
import com.elverel.sos.ArchiveResult;
import com.elverel.sos.ArchiverFactory;
import com.elverel.sos.IArchiver;
import com.elverel.sos.RestoreResult;
import java.nio.file.Paths;

/***
 * archive STORE LOCATION [FORCE_SYNC_HOST], or restore STORE LOCATION.
 */
public class ArchiveExample {
    public static void main(String[] args) {
        IArchiver archiver = new ArchiverFactory(Paths.get(args[1])).getArchiver();
        // Any first argument other than "restore" archives, so a mistyped command still copies
        // into the location.
        if (args[0].equals("restore")) {
            RestoreResult result = archiver.restore(args[2]);
            System.out.println("restored " + result.getNumRestoredObjects() + ", duplicates "
                    + result.getNumDuplicates() + " " + result.getDuplicatesWithType());
        } else {
            // Without a fourth argument the force-sync host is null, so any host's .sync entry
            // makes archive throw.
            ArchiveResult result = archiver.archive(args[2], args.length > 3 ? args[3] : null);
            System.out.println("archived " + result.getNumArchivedObjects() + ", errors "
                    + result.getNumErrors() + ", failed " + result.getFailedIdsWithType() + " "
                    + result.getFailedFilterForTypes());
        }
    }
}
