import com.elverel.sos.ArchiveResult;
import com.elverel.sos.ArchiverFactory;
import com.elverel.sos.IArchiver;
import java.nio.file.Paths;

/***
 * archive STORE LOCATION [FORCE_SYNC_HOST].
 */
public class ArchiveExample {
    public static void main(String[] args) {
        IArchiver archiver = new ArchiverFactory(Paths.get(args[1])).getArchiver();
        ArchiveResult result = archiver.archive(args[2], args.length > 3 ? args[3] : null);
        System.out.println("archived " + result.getNumArchivedObjects() + ", errors "
                + result.getNumErrors() + ", failed " + result.getFailedIdsWithType() + " "
                + result.getFailedFilterForTypes());
    }
}
