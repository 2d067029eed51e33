/*
 * A two-mode coroutine body over one FileEntry: mode 0 answers whether the file is a regular file,
 * and any other mode deletes a game file and returns the bytes freed as a Long. Deletion
 * canonicalises the path, requires a recognised game extension and returns 0 when no file is
 * there. For a .cue sheet it also collects the files the sheet references, minus any that a
 * sibling .cue in the same directory references. It then deletes everything in reverse insertion
 * order and stops at the first failed delete. Each run happens on a fresh instance built by
 * create.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCueFilesContinuation extends CoroutineBase implements Function2<Object, Object, Object> {
    /**
     * 0 makes the coroutine report whether request.file is a regular file; any other value deletes
     * the game file and returns the bytes freed.
     */
    public final byte variant;
    public final FileEntry request;

    public DeleteCueFilesContinuation(FileEntry request, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Unit unit = UnitValue.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((DeleteCueFilesContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((DeleteCueFilesContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte variant = this.variant;
        FileEntry request = this.request;
        switch (variant) {
            case 0:
                return new DeleteCueFilesContinuation(request, continuation, (byte) 0);
            default:
                return new DeleteCueFilesContinuation(request, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte variant = this.variant;
            FileEntry request = this.request;
            switch (variant) {
                case 0:
                    ResultChecker.check(obj);
                    return Boolean.valueOf(request.file.isFile());
                default:
                    ResultChecker.check(obj);
                    CueFormat cueFormat = CueReferences.FORMAT;
                    // Canonicalising first makes the extension check, the sibling comparison and
                    // the deletions use the resolved path; an IOException here leaves through
                    // rethrowUnchecked.
                    File canonicalFile = request.file.getCanonicalFile();
                    Map map = RomDetector.primaryAliases;
                    canonicalFile.getClass();
                    // A file without a recognised extension fails with IllegalStateException. That
                    // is distinct from 0, which means there was nothing to delete.
                    if (!RomDetector.hasRomExtension(canonicalFile)) {
                        FailureHandler.report("Это не файл игры");
                        return null;
                    } else if (!canonicalFile.isFile()) {
                        return new Long(0L);
                    } else {
                        File[] elements = {canonicalFile};
                        // The insertion-ordered set keeps the game file first, so the reverse walk
                        // below deletes it last, and a file referenced twice is kept once.
                        LinkedHashSet arrayList = new LinkedHashSet(MapFactory.capacityFor(1));
                        arrayList.add(elements[0]);
                        // a .cue sheet also takes the files it references, except those other .cue sheets beside it reference
                        if (FileNameHelpers.extension(canonicalFile).equalsIgnoreCase("cue")) {
                            File parentFile = canonicalFile.getParentFile();
                            // getParentFile is null for a path with no parent, and listFiles is
                            // null when the directory can't be listed; both cases end as no
                            // siblings.
                            File[] listFiles = parentFile != null ? parentFile.listFiles() : null;
                            if (listFiles == null) {
                                listFiles = new File[0];
                            }
                            ArrayList arrayList2 = new ArrayList();
                            int length = listFiles.length;
                            for (int i = 0; i < length; i++) {
                                File file = listFiles[i];
                                // The sheet being deleted is excluded by canonical comparison, so
                                // only other .cue files count as siblings.
                                if (!ObjectEquality.equal(file.getCanonicalFile(), canonicalFile) && FileNameHelpers.extension(file).equalsIgnoreCase("cue")) {
                                    arrayList2.add(file);
                                }
                            }
                            ArrayList arrayList3 = new ArrayList();
                            int size = arrayList2.size();
                            int i4 = 0;
                            // Gathers every file referenced by any sibling sheet into one list; a
                            // file shared by several sheets appears several times until toSet
                            // removes repeats.
                            while (i4 < size) {
                                Object obj2 = arrayList2.get(i4);
                                i4++;
                                File file2 = (File) obj2;
                                CueFormat cueFormat2 = CueReferences.FORMAT;
                                file2.getClass();
                                ElementCollector.addAll((Iterable) CueReferences.referencedFiles(file2), arrayList3);
                            }
                            Set set = CollectionUtils2.toSet(arrayList3);
                            Set referencedFiles = CueReferences.referencedFiles(canonicalFile);
                            Iterable iterable = (Iterable) set;
                            Collection list = iterable instanceof Collection ? (Collection) iterable : CollectionUtils2.toList(iterable);
                            Set set2;
                            // Three ways to get this sheet's references minus the siblings': copy
                            // them when the siblings reference nothing, filter in order when the
                            // siblings' collection is a Set, otherwise removeAll. Example: this
                            // sheet references A.bin and B.bin, a sibling references B.bin, so
                            // only A.bin is added.
                            if (list.isEmpty()) {
                                set2 = CollectionUtils2.toSet((Iterable) referencedFiles);
                            } else {
                                if (list instanceof Set) {
                                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                                    for (Object obj3 : (Iterable) referencedFiles) {
                                        if (!((Set) list).contains(obj3)) {
                                            linkedHashSet.add(obj3);
                                        }
                                    }
                                    set2 = linkedHashSet;
                                } else {
                                    LinkedHashSet linkedHashSet2 = new LinkedHashSet<>((Collection<? extends Object>) referencedFiles);
                                    linkedHashSet2.removeAll(list);
                                    set2 = linkedHashSet2;
                                }
                            }
                            ElementCollector.addAll((Iterable) set2, arrayList);
                        }
                        List list2 = CollectionUtils2.toList(arrayList);
                        // deletes in reverse order, summing the freed bytes
                        Iterator it = new ReverseIterable(list2).iterator();
                        long j = 0;
                        while (((ListIterator) ((IteratorWrapper) it).delegate).hasPrevious()) {
                            File file3 = (File) ((ListIterator) ((IteratorWrapper) it).delegate).previous();
                            // Files already gone are skipped and add nothing; length is read
                            // before delete because it reads 0 once the file is removed.
                            if (file3.exists()) {
                                long length2 = file3.length();
                                if (file3.delete()) {
                                    j += length2;
                                } else {
                                    FailureHandler.report(BooleanHashing.concat("Не удалось удалить ", file3.getName()));
                                    // The loop stops at the first failure with IllegalStateException.
                                    // Files already deleted stay deleted, and their bytes are not
                                    // reported.
                                    return null;
                                }
                            }
                        }
                        // Example: deleting a 700-byte A.bin and a 120-byte sheet returns 820.
                        return new Long(j);
                    }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, including the checked IOException from getCanonicalFile,
     * without wrapping it, because the cast to T is erased at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
