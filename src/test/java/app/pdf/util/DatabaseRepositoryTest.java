/*
 * Exercises folder and page storage through AppConfig's repository and the DatabaseHelper
 * singleton, the way the screens call them. saveFolder inserts a folder and then its pages, and
 * names and titles reduce raw result lists to strings for comparison. The tests cover listing with
 * page counts and thumbnails, sort orders read from preferences, renaming, favourites, trash and
 * restore of folders and pages, and page resequencing. The @Before and @After steps reset the
 * shared preferences and the helper singleton, so each test starts from defaults.
 */
package app.pdf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The storage jobs, through AppConfig's repository and helper as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRepositoryTest {

    private final AppConfig app = AppConfig.getInstance();
    private final DatabaseRepository repository = app.repository;
    private final DatabaseHelper helper = DatabaseHelper.getInstance(app);

    @Before
    public void defaultSortOrders() {
        // DocUtils keeps its Preferences for the process, so a previous test's choice would stay.
        DocUtils.getPrefs(app).remove2("FOLDER_SORTING");
        DocUtils.getPrefs(app).remove2("IMAGE_SORTING");
    }

    @After
    public void closeDatabase() {
        // The helper is a static singleton: a fresh one per test keeps each test's database apart.
        helper.close();
        DatabaseHelper.instance = null;
    }

    private FoldersModel saveFolder(long id, String name, String date, int pages) {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(id);
        folder.setName(name);
        folder.setDate(date);
        repository.insertFolder(folder);
        for (int i = 0; i < pages; i++) {
            ImagesModel page = new ImagesModel();
            // Page ids are the folder id times 10 plus the index, so folder 1's pages are 10, 11
            // and 12; a folder with more than ten pages would reach the next folder's ids.
            page.setId(id * 10 + i);
            page.setTitle("page " + i);
            // Keeps the first 17 characters of the folder date and appends 10 + i, so a time
            // ending "10:00:00" gives pages ending "10:00:10", "10:00:11" and so on, rising with
            // i.
            page.setDate(date.substring(0, 17) + (10 + i));
            page.setPath("/scans/" + id + "_" + i + ".jpg");
            page.setFolderId(id);
            helper.insertImage(page);
        }
        return folder;
    }

    /**
     * The repository returns raw lists, so each element is cast.
     */
    private static List<String> names(List folders) {
        List<String> names = new ArrayList<>();
        for (Object f : folders) names.add(((FoldersModel) f).getName());
        return names;
    }

    private static List<String> titles(List images) {
        List<String> titles = new ArrayList<>();
        for (Object i : images) titles.add(((ImagesModel) i).getTitle());
        return titles;
    }

    @Test
    public void savedFolderIsListedWithItsPages() {
        saveFolder(1, "Receipts", "2024-01-01 10:00:00", 3);

        List folders = repository.getAllFolders();
        assertEquals(1, folders.size());
        FoldersModel folder = (FoldersModel) folders.get(0);
        assertEquals("Receipts", folder.getName());
        // The count and the first thumbnail both come from the saved pages, with page 0's path
        // first.
        assertEquals(3, folder.getFolderItemCount());
        assertEquals("/scans/1_0.jpg", folder.getThumbnails().get(0).getPath());
        assertEquals(List.of("page 0", "page 1", "page 2"), titles(repository.getAllFolderImages(1)));
    }

    @Test
    public void foldersFollowTheStoredSortOrder() {
        saveFolder(1, "Banana", "2024-01-01 10:00:00", 0);
        saveFolder(2, "Apple", "2024-01-03 10:00:00", 0);
        saveFolder(3, "Cherry", "2024-01-02 10:00:00", 0);
        // With no stored order, folders come back newest first: Apple has the latest date, then
        // Cherry, then Banana.
        assertEquals(List.of("Apple", "Cherry", "Banana"), names(repository.getAllFolders()));

        // The preference holds a raw SQL ORDER BY clause with a leading space, and the next
        // getAllFolders call already follows it.
        DocUtils.getPrefs(app).putString("FOLDER_SORTING", " ORDER BY folder_name DESC");
        assertEquals(List.of("Cherry", "Banana", "Apple"), names(repository.getAllFolders()));
    }

    @Test
    public void renamedFolderKeepsItsNewName() {
        FoldersModel folder = saveFolder(1, "New Document", "2024-01-01 10:00:00", 1);
        folder.setName("Tax 2024");
        // The rename is written through the helper and read back by id through the repository.
        helper.updateFolderName(folder);
        assertEquals("Tax 2024", repository.getFolder(1).getName());
    }

    @Test
    public void favouriteFoldersAndPagesAreListedAsFavourites() {
        FoldersModel folder = saveFolder(1, "Starred", "2024-01-01 10:00:00", 2);
        saveFolder(2, "Plain", "2024-01-02 10:00:00", 0);
        folder.setFavourite(1);
        repository.updateFolderFavourite(folder);
        ImagesModel page = (ImagesModel) repository.getAllFolderImages(1).get(1);
        page.setFavourite(1);
        repository.updateImageFavourite(page);

        // Type 2 selects favourites: only the starred folder and page 1 come back, and clearing
        // the flag empties the folder list again.
        assertEquals(List.of("Starred"), names((List) repository.getFoldersByType(2, null)));
        assertEquals(List.of("page 1"), titles((List) repository.getImagesByType(2, null)));
        folder.setFavourite(0);
        repository.updateFolderFavourite(folder);
        assertTrue(((List) repository.getFoldersByType(2, null)).isEmpty());
    }

    @Test
    public void trashedFolderLeavesTheListAndComesBackOnRestore() {
        FoldersModel folder = saveFolder(1, "Old", "2024-01-01 10:00:00", 1);
        folder.setIsDeleted(1);
        repository.updateFolder(folder);
        assertTrue(repository.getAllFolders().isEmpty());
        // Type 1 selects trashed items: the folder leaves getAllFolders and shows up here, and
        // clearing the flag reverses both.
        assertEquals(List.of("Old"), names((List) repository.getFoldersByType(1, null)));

        folder.setIsDeleted(0);
        repository.updateFolder(folder);
        assertEquals(List.of("Old"), names(repository.getAllFolders()));
        assertTrue(((List) repository.getFoldersByType(1, null)).isEmpty());
    }

    @Test
    public void trashedPageIsLeftOutOfItsFolder() {
        saveFolder(1, "Doc", "2024-01-01 10:00:00", 2);
        ImagesModel page = (ImagesModel) repository.getAllFolderImages(1).get(0);
        page.setIsDeleted(1);
        repository.updateImage(page);

        assertEquals(List.of("page 1"), titles(repository.getAllFolderImages(1)));
        // The folder's item count drops to 1, so the count skips trashed pages just as the page
        // list does.
        assertEquals(1, ((FoldersModel) repository.getAllFolders().get(0)).getFolderItemCount());
        assertEquals(List.of("page 0"), titles((List) repository.getImagesByType(1, null)));
    }

    @Test
    public void resequencedPagesKeepTheirNewOrder() {
        saveFolder(1, "Doc", "2024-01-01 10:00:00", 3);
        // Sorting pages by item_sequence makes the listing show the sequences that
        // updateImageSequences writes.
        DocUtils.getPrefs(app).putString("IMAGE_SORTING", " ORDER BY item_sequence");
        List pages = repository.getAllFolderImages(1);
        List reordered = new ArrayList(List.of(pages.get(2), pages.get(0), pages.get(1)));

        // The order of the given list becomes the new sequence: page 2, then page 0, then page 1.
        helper.updateImageSequences(reordered);

        assertEquals(List.of("page 2", "page 0", "page 1"), titles(repository.getAllFolderImages(1)));
    }
}
