/*
 * Builds the UI strings for one language code: forLanguage creates a fresh instance, writes every
 * field from the English table, then lets the table chosen by an exact, case-sensitive match on
 * the code overwrite the fields that table sets. Each table is a private static method that only
 * assigns fields, so the order of calls in forLanguage is what makes English the fallback. The
 * fields are public and mutable, and each call returns a new instance, so changing one instance
 * leaves the others as they were. Timestamp fields hold format patterns, while the View*Link
 * fields hold bare words with no number in them.
 */
package im.getsocial.sdk.sharedl10n.generated;

/**
 * The UI strings of one language, one table per language. Every table is laid over the "en" one,
 * so a string a table leaves out shows in English, and so does a language without a table.
 * Timestamp* are String.format patterns that are given a double.
 */
public final class LanguageStrings {

    /**
     * Every table, English included, sets the fourteen fields from here down to ReleaseToRefresh,
     * so for these the English value shows only for a code that has no table.
     */
    public String ActivityAllNoActivitiesPlaceholderMessage;
    public String ActivityAllNoActivitiesPlaceholderTitle;
    /**
     * Both post placeholders end in three separate dots in every table, not in a single ellipsis
     * character.
     */
    public String ActivityPostPlaceholder;
    public String ActivityTitle;
    public String CommentsMoreCommentsButton;
    public String CommentsPostPlaceholder;
    public String CommentsTitle;
    /**
     * ConnectionLostTitle and ConnectionLostMessage form a title and body pair; ErrorAlertMessage
     * has no title field of its own in this class.
     */
    public String ConnectionLostMessage;
    public String ConnectionLostTitle;
    public String ErrorAlertMessage;
    /**
     * The pull and release texts come in two pairs, one for refreshing and one for loading more,
     * and every table sets all four.
     */
    public String PullDownToRefresh;
    public String PullUpToLoadMore;
    public String ReleaseToLoadMore;
    public String ReleaseToRefresh;
    /**
     * Each Timestamp pattern takes exactly one double through %.0f, which prints it rounded to a
     * whole number with no decimals: String.format("%.0fh ago", 2.6) gives "3h ago" and 1.4 gives
     * "1h ago". Passing an int instead of a double throws IllegalFormatConversionException.
     */
    public String TimestampDays;
    public String TimestampHours;
    /**
     * TimestampJustNow has no format specifier, so it can be used as is; formatting it with an
     * argument still works, because String.format ignores extra arguments.
     */
    public String TimestampJustNow;
    public String TimestampMinutes;
    /**
     * TimestampWeeks is the one Timestamp field the Icelandic table leaves to English, and
     * TimestampDays the one the Polish table leaves; hours, just now, minutes and seconds are set
     * by every table.
     */
    public String TimestampSeconds;
    public String TimestampWeeks;
    /**
     * The View*Link fields hold only the noun, with no number and no placeholder, so the caller
     * must place the count next to it. The singular and the two plural fields are the same word in
     * several languages but three different words in Polish and Russian, so which plural field a
     * caller picks changes the text there.
     */
    public String ViewCommentLink;
    public String ViewComments2Link;
    public String ViewCommentsLink;
    /**
     * The three like fields are left to English by the Danish, Dutch, Icelandic, Norwegian and
     * Tagalog tables, so those languages show "like" and "likes".
     */
    public String ViewLikeLink;
    public String ViewLikes2Link;
    public String ViewLikesLink;

    /**
     * Private, so instances come only from forLanguage and always start from the English values.
     */
    private LanguageStrings() {
    }

    /**
     * Example: "de" writes every field from tableEn, then tableDe overwrites all of them; "fr-CA",
     * "EN" or "pt-BR" match no case and give the English set unchanged. A null code throws
     * NullPointerException at the switch, after the English values have been written.
     */
    public static LanguageStrings forLanguage(String languageCode) {
        LanguageStrings strings = new LanguageStrings();
        // Must run before the switch; a language table run first would be overwritten entirely by
        // English.
        tableEn(strings);
        // Matching is on the whole string and case-sensitive: the keys mix "zh-Hans" with the
        // lower-case "pt-br", so a caller must pass codes in exactly these spellings.
        switch (languageCode) {
            // Chinese is keyed by script, not by region, so a plain "zh" or "zh-CN" passed
            // straight in gets English.
            case "zh-Hans":
                tableZhHans(strings);
                break;
            case "zh-Hant":
                tableZhHant(strings);
                break;
            case "da":
                tableDa(strings);
                break;
            case "nl":
                tableNl(strings);
                break;
            case "fr":
                tableFr(strings);
                break;
            case "de":
                tableDe(strings);
                break;
            case "is":
                tableIs(strings);
                break;
            case "id":
                tableId(strings);
                break;
            case "it":
                tableIt(strings);
                break;
            case "ja":
                tableJa(strings);
                break;
            case "ko":
                tableKo(strings);
                break;
            case "ms":
                tableMs(strings);
                break;
            case "nb":
                tableNb(strings);
                break;
            case "pl":
                tablePl(strings);
                break;
            // Portuguese and Brazilian Portuguese have separate tables that differ in a few
            // strings, such as the connection texts and the like words; any other Portuguese
            // variant falls to English, not to "pt".
            case "pt":
                tablePt(strings);
                break;
            case "pt-br":
                tablePtBr(strings);
                break;
            case "ru":
                tableRu(strings);
                break;
            case "es":
                tableEs(strings);
                break;
            case "sv":
                tableSv(strings);
                break;
            case "tl":
                tableTl(strings);
                break;
            case "tr":
                tableTr(strings);
                break;
            case "uk":
                tableUk(strings);
                break;
            case "vi":
                tableVi(strings);
                break;
            // "en" and every code without a case land here and keep the English values already
            // written.
            default:
                break;
        }
        // A fresh instance on every call; nothing is cached between calls.
        return strings;
    }

    /**
     * Simplified Chinese; sets all twenty-six fields. The three comment fields share one text, and
     * so do the three like fields.
     */
    private static void tableZhHans(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "快来发第一条帖子吧！";
        s.ActivityAllNoActivitiesPlaceholderTitle = "还没有帖子";
        s.ActivityPostPlaceholder = "说点什么...";
        s.ActivityTitle = "动态";
        s.CommentsMoreCommentsButton = "查看更早的评论";
        s.CommentsPostPlaceholder = "写评论...";
        s.CommentsTitle = "评论";
        s.ConnectionLostMessage = "请检查网络连接后重试。";
        s.ConnectionLostTitle = "连接已断开";
        s.ErrorAlertMessage = "出错了，请重试。";
        s.PullDownToRefresh = "下拉刷新";
        s.PullUpToLoadMore = "上拉加载更多";
        s.ReleaseToLoadMore = "松开加载更多";
        s.ReleaseToRefresh = "松开刷新";
        // No space between the number and the unit: String.format(TimestampDays, 3.0) gives "3天前".
        s.TimestampDays = "%.0f天前";
        s.TimestampHours = "%.0f小时前";
        s.TimestampJustNow = "刚刚";
        s.TimestampMinutes = "%.0f分钟前";
        s.TimestampSeconds = "%.0f秒前";
        s.TimestampWeeks = "%.0f周前";
        s.ViewCommentLink = "条评论";
        s.ViewComments2Link = "条评论";
        s.ViewCommentsLink = "条评论";
        s.ViewLikeLink = "个赞";
        s.ViewLikes2Link = "个赞";
        s.ViewLikesLink = "个赞";
    }

    /**
     * Traditional Chinese; sets every field, with one shared form for the comment texts and one
     * for the like texts, as the simplified table does.
     */
    private static void tableZhHant(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "快來發佈第一則貼文吧！";
        s.ActivityAllNoActivitiesPlaceholderTitle = "還沒有貼文";
        s.ActivityPostPlaceholder = "說點什麼...";
        s.ActivityTitle = "動態";
        s.CommentsMoreCommentsButton = "查看較早的留言";
        s.CommentsPostPlaceholder = "撰寫留言...";
        s.CommentsTitle = "留言";
        s.ConnectionLostMessage = "請檢查網路連線，然後再試一次。";
        s.ConnectionLostTitle = "連線中斷";
        s.ErrorAlertMessage = "發生錯誤，請再試一次。";
        s.PullDownToRefresh = "下拉即可重新整理";
        s.PullUpToLoadMore = "上拉即可載入更多";
        s.ReleaseToLoadMore = "放開即可載入更多";
        s.ReleaseToRefresh = "放開即可重新整理";
        // 12.0 with this pattern gives "12天前".
        s.TimestampDays = "%.0f天前";
        s.TimestampHours = "%.0f小時前";
        s.TimestampJustNow = "剛剛";
        s.TimestampMinutes = "%.0f分鐘前";
        s.TimestampSeconds = "%.0f秒前";
        s.TimestampWeeks = "%.0f週前";
        s.ViewCommentLink = "則留言";
        s.ViewComments2Link = "則留言";
        s.ViewCommentsLink = "則留言";
        s.ViewLikeLink = "個讚";
        s.ViewLikes2Link = "個讚";
        s.ViewLikesLink = "個讚";
    }

    /**
     * Sets every field but the three like fields, which keep "like", "likes" and "likes" from the
     * English table.
     */
    private static void tableDa(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Vær den første til at slå noget op!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Ingen opslag endnu";
        s.ActivityPostPlaceholder = "Skriv noget...";
        s.ActivityTitle = "Aktiviteter";
        s.CommentsMoreCommentsButton = "Vis tidligere kommentarer";
        s.CommentsPostPlaceholder = "Skriv en kommentar...";
        s.CommentsTitle = "Kommentarer";
        s.ConnectionLostMessage = "Tjek din internetforbindelse, og prøv igen.";
        s.ConnectionLostTitle = "Forbindelsen blev afbrudt";
        s.ErrorAlertMessage = "Noget gik galt. Prøv igen.";
        s.PullDownToRefresh = "Træk ned for at opdatere";
        s.PullUpToLoadMore = "Træk op for at indlæse flere";
        s.ReleaseToLoadMore = "Slip for at indlæse flere";
        s.ReleaseToRefresh = "Slip for at opdatere";
        // The number comes first, followed by an abbreviated unit: 4.0 gives "4 d. siden".
        s.TimestampDays = "%.0f d. siden";
        s.TimestampHours = "%.0f t. siden";
        s.TimestampJustNow = "Lige nu";
        s.TimestampMinutes = "%.0f min. siden";
        s.TimestampSeconds = "%.0f sek. siden";
        s.TimestampWeeks = "%.0f u. siden";
        s.ViewCommentLink = "kommentar";
        s.ViewComments2Link = "kommentarer";
        s.ViewCommentsLink = "kommentarer";
    }

    /**
     * Like the Danish table, this one ends after the comment fields, so Dutch like texts show in
     * English.
     */
    private static void tableNl(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Wees de eerste die iets plaatst!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Nog geen berichten";
        s.ActivityPostPlaceholder = "Schrijf iets...";
        s.ActivityTitle = "Activiteiten";
        s.CommentsMoreCommentsButton = "Eerdere reacties weergeven";
        s.CommentsPostPlaceholder = "Schrijf een reactie...";
        s.CommentsTitle = "Reacties";
        s.ConnectionLostMessage = "Controleer je internetverbinding en probeer het opnieuw.";
        s.ConnectionLostTitle = "Verbinding verbroken";
        s.ErrorAlertMessage = "Er is iets misgegaan. Probeer het opnieuw.";
        s.PullDownToRefresh = "Trek omlaag om te vernieuwen";
        s.PullUpToLoadMore = "Trek omhoog om meer te laden";
        s.ReleaseToLoadMore = "Laat los om meer te laden";
        s.ReleaseToRefresh = "Laat los om te vernieuwen";
        // 2.6 gives "3 d. geleden", since %.0f rounds before printing.
        s.TimestampDays = "%.0f d. geleden";
        s.TimestampHours = "%.0f u. geleden";
        s.TimestampJustNow = "Zojuist";
        s.TimestampMinutes = "%.0f min. geleden";
        s.TimestampSeconds = "%.0f sec. geleden";
        s.TimestampWeeks = "%.0f w. geleden";
        s.ViewCommentLink = "reactie";
        s.ViewComments2Link = "reacties";
        s.ViewCommentsLink = "reacties";
    }

    /**
     * The base every table is laid over, and the full set for "en" and for unmatched codes. It
     * must keep assigning every field, or that field stays null for every language whose table
     * doesn't set it.
     */
    private static void tableEn(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Be the first to post something!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "No posts yet";
        s.ActivityPostPlaceholder = "Write something...";
        s.ActivityTitle = "Activities";
        s.CommentsMoreCommentsButton = "Show earlier comments";
        s.CommentsPostPlaceholder = "Write a comment...";
        s.CommentsTitle = "Comments";
        s.ConnectionLostMessage = "Check your internet connection and try again.";
        s.ConnectionLostTitle = "Connection lost";
        s.ErrorAlertMessage = "Something went wrong. Please try again.";
        s.PullDownToRefresh = "Pull down to refresh";
        s.PullUpToLoadMore = "Pull up to load more";
        s.ReleaseToLoadMore = "Release to load more";
        s.ReleaseToRefresh = "Release to refresh";
        // Short unit letters written right after the number: 5.0 gives "5d ago", 1.4 gives "1d
        // ago".
        s.TimestampDays = "%.0fd ago";
        s.TimestampHours = "%.0fh ago";
        s.TimestampJustNow = "Just now";
        s.TimestampMinutes = "%.0fm ago";
        s.TimestampSeconds = "%.0fs ago";
        s.TimestampWeeks = "%.0fw ago";
        // Singular and both plural forms; in English the two plural fields are the same word.
        s.ViewCommentLink = "comment";
        s.ViewComments2Link = "comments";
        s.ViewCommentsLink = "comments";
        s.ViewLikeLink = "like";
        s.ViewLikes2Link = "likes";
        s.ViewLikesLink = "likes";
    }

    /**
     * French puts the number inside the phrase, after "il y a", so a Timestamp field must be used
     * as a whole pattern and never appended to a number; 2.0 with TimestampHours gives "il y a 2
     * h".
     */
    private static void tableFr(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Soyez le premier à publier quelque chose !";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Aucune publication pour le moment";
        s.ActivityPostPlaceholder = "Écrivez quelque chose...";
        s.ActivityTitle = "Activités";
        s.CommentsMoreCommentsButton = "Afficher les commentaires précédents";
        s.CommentsPostPlaceholder = "Écrivez un commentaire...";
        s.CommentsTitle = "Commentaires";
        s.ConnectionLostMessage = "Vérifiez votre connexion Internet et réessayez.";
        s.ConnectionLostTitle = "Connexion perdue";
        s.ErrorAlertMessage = "Une erreur s'est produite. Veuillez réessayer.";
        s.PullDownToRefresh = "Tirez vers le bas pour actualiser";
        s.PullUpToLoadMore = "Tirez vers le haut pour en charger plus";
        s.ReleaseToLoadMore = "Relâchez pour en charger plus";
        s.ReleaseToRefresh = "Relâchez pour actualiser";
        // 6.0 gives "il y a 6 j".
        s.TimestampDays = "il y a %.0f j";
        s.TimestampHours = "il y a %.0f h";
        s.TimestampJustNow = "À l'instant";
        s.TimestampMinutes = "il y a %.0f min";
        s.TimestampSeconds = "il y a %.0f s";
        s.TimestampWeeks = "il y a %.0f sem.";
        s.ViewCommentLink = "commentaire";
        s.ViewComments2Link = "commentaires";
        s.ViewCommentsLink = "commentaires";
        // French uses one unchanged text for the like fields in both singular and plural.
        s.ViewLikeLink = "j'aime";
        s.ViewLikes2Link = "j'aime";
        s.ViewLikesLink = "j'aime";
    }

    /**
     * Sets every field; the Timestamp patterns put "vor" before the number, and the comment and
     * like texts have distinct singular and plural forms.
     */
    private static void tableDe(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Schreib den ersten Beitrag!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Noch keine Beiträge";
        s.ActivityPostPlaceholder = "Schreib etwas...";
        s.ActivityTitle = "Aktivitäten";
        s.CommentsMoreCommentsButton = "Frühere Kommentare anzeigen";
        s.CommentsPostPlaceholder = "Schreib einen Kommentar...";
        s.CommentsTitle = "Kommentare";
        s.ConnectionLostMessage = "Überprüfe deine Internetverbindung und versuche es erneut.";
        s.ConnectionLostTitle = "Verbindung unterbrochen";
        s.ErrorAlertMessage = "Etwas ist schiefgelaufen. Bitte versuche es erneut.";
        s.PullDownToRefresh = "Zum Aktualisieren nach unten ziehen";
        s.PullUpToLoadMore = "Nach oben ziehen, um mehr zu laden";
        s.ReleaseToLoadMore = "Loslassen, um mehr zu laden";
        s.ReleaseToRefresh = "Zum Aktualisieren loslassen";
        // 3.0 gives "vor 3 Tg.".
        s.TimestampDays = "vor %.0f Tg.";
        s.TimestampHours = "vor %.0f Std.";
        s.TimestampJustNow = "Gerade eben";
        s.TimestampMinutes = "vor %.0f Min.";
        s.TimestampSeconds = "vor %.0f Sek.";
        s.TimestampWeeks = "vor %.0f Wo.";
        s.ViewCommentLink = "Kommentar";
        s.ViewComments2Link = "Kommentare";
        s.ViewCommentsLink = "Kommentare";
        s.ViewLikeLink = "Like";
        s.ViewLikes2Link = "Likes";
        s.ViewLikesLink = "Likes";
    }

    /**
     * Sets neither TimestampWeeks nor the like fields, so for "is" String.format(TimestampWeeks,
     * 2.0) gives the English "2w ago" while hours are Icelandic.
     */
    private static void tableIs(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Birtu fyrstu færsluna!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Engar færslur enn";
        s.ActivityPostPlaceholder = "Skrifaðu eitthvað...";
        s.ActivityTitle = "Virkni";
        s.CommentsMoreCommentsButton = "Sýna eldri athugasemdir";
        s.CommentsPostPlaceholder = "Skrifaðu athugasemd...";
        s.CommentsTitle = "Athugasemdir";
        s.ConnectionLostMessage = "Athugaðu nettenginguna þína og reyndu aftur.";
        s.ConnectionLostTitle = "Tengingin rofnaði";
        s.ErrorAlertMessage = "Eitthvað fór úrskeiðis. Reyndu aftur.";
        s.PullDownToRefresh = "Dragðu niður til að endurnýja";
        s.PullUpToLoadMore = "Dragðu upp til að sækja meira";
        s.ReleaseToLoadMore = "Slepptu til að sækja meira";
        s.ReleaseToRefresh = "Slepptu til að endurnýja";
        // The number follows "fyrir": 5.0 gives "fyrir 5 d.".
        s.TimestampDays = "fyrir %.0f d.";
        s.TimestampHours = "fyrir %.0f klst.";
        s.TimestampJustNow = "Rétt í þessu";
        s.TimestampMinutes = "fyrir %.0f mín.";
        s.TimestampSeconds = "fyrir %.0f sek.";
        s.ViewCommentLink = "athugasemd";
        s.ViewComments2Link = "athugasemdir";
        s.ViewCommentsLink = "athugasemdir";
    }

    /**
     * Indonesian; sets every field, and the comment and like texts are the same word for one and
     * for many.
     */
    private static void tableId(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Jadilah yang pertama memposting sesuatu!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Belum ada postingan";
        s.ActivityPostPlaceholder = "Tulis sesuatu...";
        s.ActivityTitle = "Aktivitas";
        s.CommentsMoreCommentsButton = "Lihat komentar sebelumnya";
        s.CommentsPostPlaceholder = "Tulis komentar...";
        s.CommentsTitle = "Komentar";
        s.ConnectionLostMessage = "Periksa koneksi internet Anda, lalu coba lagi.";
        s.ConnectionLostTitle = "Koneksi terputus";
        s.ErrorAlertMessage = "Terjadi kesalahan. Silakan coba lagi.";
        s.PullDownToRefresh = "Tarik ke bawah untuk memuat ulang";
        s.PullUpToLoadMore = "Tarik ke atas untuk memuat lebih banyak";
        s.ReleaseToLoadMore = "Lepaskan untuk memuat lebih banyak";
        s.ReleaseToRefresh = "Lepaskan untuk memuat ulang";
        s.TimestampDays = "%.0f hari yang lalu";
        s.TimestampHours = "%.0f jam yang lalu";
        s.TimestampJustNow = "Baru saja";
        s.TimestampMinutes = "%.0f menit yang lalu";
        s.TimestampSeconds = "%.0f detik yang lalu";
        s.TimestampWeeks = "%.0f minggu yang lalu";
        s.ViewCommentLink = "komentar";
        s.ViewComments2Link = "komentar";
        s.ViewCommentsLink = "komentar";
        s.ViewLikeLink = "suka";
        s.ViewLikes2Link = "suka";
        s.ViewLikesLink = "suka";
    }

    /**
     * Sets every field; the singular and plural comment texts differ, while the three like texts
     * are one phrase.
     */
    private static void tableIt(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Sii il primo a pubblicare qualcosa!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Ancora nessun post";
        s.ActivityPostPlaceholder = "Scrivi qualcosa...";
        s.ActivityTitle = "Attività";
        s.CommentsMoreCommentsButton = "Mostra i commenti precedenti";
        s.CommentsPostPlaceholder = "Scrivi un commento...";
        s.CommentsTitle = "Commenti";
        s.ConnectionLostMessage = "Controlla la connessione a Internet e riprova.";
        s.ConnectionLostTitle = "Connessione persa";
        s.ErrorAlertMessage = "Si è verificato un errore. Riprova.";
        s.PullDownToRefresh = "Trascina verso il basso per aggiornare";
        s.PullUpToLoadMore = "Trascina verso l'alto per caricarne altri";
        s.ReleaseToLoadMore = "Rilascia per caricarne altri";
        s.ReleaseToRefresh = "Rilascia per aggiornare";
        // 4.0 gives "4 g fa".
        s.TimestampDays = "%.0f g fa";
        s.TimestampHours = "%.0f h fa";
        s.TimestampJustNow = "Proprio ora";
        s.TimestampMinutes = "%.0f min fa";
        s.TimestampSeconds = "%.0f s fa";
        s.TimestampWeeks = "%.0f sett. fa";
        s.ViewCommentLink = "commento";
        s.ViewComments2Link = "commenti";
        s.ViewCommentsLink = "commenti";
        s.ViewLikeLink = "mi piace";
        s.ViewLikes2Link = "mi piace";
        s.ViewLikesLink = "mi piace";
    }

    /**
     * Sets every field, with a single form each for the comment texts and the like texts.
     */
    private static void tableJa(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "最初の投稿をしてみましょう！";
        s.ActivityAllNoActivitiesPlaceholderTitle = "まだ投稿はありません";
        s.ActivityPostPlaceholder = "何か書いてください...";
        s.ActivityTitle = "アクティビティ";
        s.CommentsMoreCommentsButton = "以前のコメントを表示";
        s.CommentsPostPlaceholder = "コメントを書く...";
        s.CommentsTitle = "コメント";
        s.ConnectionLostMessage = "インターネット接続を確認して、もう一度お試しください。";
        s.ConnectionLostTitle = "接続が切れました";
        s.ErrorAlertMessage = "エラーが発生しました。もう一度お試しください。";
        s.PullDownToRefresh = "下に引いて更新";
        s.PullUpToLoadMore = "上に引いてさらに読み込む";
        s.ReleaseToLoadMore = "指を離してさらに読み込む";
        s.ReleaseToRefresh = "指を離して更新";
        // No space before the unit: 6.0 gives "6日前".
        s.TimestampDays = "%.0f日前";
        s.TimestampHours = "%.0f時間前";
        s.TimestampJustNow = "たった今";
        s.TimestampMinutes = "%.0f分前";
        s.TimestampSeconds = "%.0f秒前";
        s.TimestampWeeks = "%.0f週間前";
        s.ViewCommentLink = "コメント";
        s.ViewComments2Link = "コメント";
        s.ViewCommentsLink = "コメント";
        s.ViewLikeLink = "いいね";
        s.ViewLikes2Link = "いいね";
        s.ViewLikesLink = "いいね";
    }

    /**
     * Sets every field; each Korean pattern keeps a space before "전".
     */
    private static void tableKo(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "첫 번째 게시물을 올려 보세요!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "아직 게시물이 없습니다";
        s.ActivityPostPlaceholder = "무엇이든 써 보세요...";
        s.ActivityTitle = "활동";
        s.CommentsMoreCommentsButton = "이전 댓글 보기";
        s.CommentsPostPlaceholder = "댓글을 입력하세요...";
        s.CommentsTitle = "댓글";
        s.ConnectionLostMessage = "인터넷 연결을 확인한 후 다시 시도하세요.";
        s.ConnectionLostTitle = "연결이 끊어졌습니다";
        s.ErrorAlertMessage = "문제가 발생했습니다. 다시 시도하세요.";
        s.PullDownToRefresh = "아래로 당겨서 새로고침";
        s.PullUpToLoadMore = "위로 당겨서 더 보기";
        s.ReleaseToLoadMore = "놓으면 더 보기";
        s.ReleaseToRefresh = "놓으면 새로고침";
        // 3.0 gives "3일 전".
        s.TimestampDays = "%.0f일 전";
        s.TimestampHours = "%.0f시간 전";
        s.TimestampJustNow = "방금";
        s.TimestampMinutes = "%.0f분 전";
        s.TimestampSeconds = "%.0f초 전";
        s.TimestampWeeks = "%.0f주 전";
        s.ViewCommentLink = "댓글";
        s.ViewComments2Link = "댓글";
        s.ViewCommentsLink = "댓글";
        s.ViewLikeLink = "좋아요";
        s.ViewLikes2Link = "좋아요";
        s.ViewLikesLink = "좋아요";
    }

    /**
     * Malay; sets every field, and shares some texts word for word with the Indonesian table, such
     * as the days and hours patterns, while keeping its own copy of each.
     */
    private static void tableMs(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Jadilah yang pertama menyiarkan sesuatu!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Belum ada siaran";
        s.ActivityPostPlaceholder = "Tulis sesuatu...";
        s.ActivityTitle = "Aktiviti";
        s.CommentsMoreCommentsButton = "Lihat komen terdahulu";
        s.CommentsPostPlaceholder = "Tulis komen...";
        s.CommentsTitle = "Komen";
        s.ConnectionLostMessage = "Semak sambungan Internet anda dan cuba lagi.";
        s.ConnectionLostTitle = "Sambungan terputus";
        s.ErrorAlertMessage = "Berlaku ralat. Sila cuba lagi.";
        s.PullDownToRefresh = "Tarik ke bawah untuk muat semula";
        s.PullUpToLoadMore = "Tarik ke atas untuk muatkan lagi";
        s.ReleaseToLoadMore = "Lepaskan untuk muatkan lagi";
        s.ReleaseToRefresh = "Lepaskan untuk muat semula";
        // 8.0 gives "8 hari yang lalu", the same output as the Indonesian table.
        s.TimestampDays = "%.0f hari yang lalu";
        s.TimestampHours = "%.0f jam yang lalu";
        s.TimestampJustNow = "Baru sahaja";
        s.TimestampMinutes = "%.0f minit yang lalu";
        s.TimestampSeconds = "%.0f saat yang lalu";
        s.TimestampWeeks = "%.0f minggu yang lalu";
        s.ViewCommentLink = "komen";
        s.ViewComments2Link = "komen";
        s.ViewCommentsLink = "komen";
        s.ViewLikeLink = "suka";
        s.ViewLikes2Link = "suka";
        s.ViewLikesLink = "suka";
    }

    /**
     * Norwegian Bokmål; sets every field except the three like fields, which show the English
     * words.
     */
    private static void tableNb(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Bli den første til å publisere noe!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Ingen innlegg ennå";
        s.ActivityPostPlaceholder = "Skriv noe...";
        s.ActivityTitle = "Aktiviteter";
        s.CommentsMoreCommentsButton = "Vis tidligere kommentarer";
        s.CommentsPostPlaceholder = "Skriv en kommentar...";
        s.CommentsTitle = "Kommentarer";
        s.ConnectionLostMessage = "Sjekk internettilkoblingen din og prøv igjen.";
        s.ConnectionLostTitle = "Tilkoblingen ble brutt";
        s.ErrorAlertMessage = "Noe gikk galt. Prøv igjen.";
        s.PullDownToRefresh = "Dra ned for å oppdatere";
        s.PullUpToLoadMore = "Dra opp for å laste inn mer";
        s.ReleaseToLoadMore = "Slipp for å laste inn mer";
        s.ReleaseToRefresh = "Slipp for å oppdatere";
        // 2.0 gives "2 d siden".
        s.TimestampDays = "%.0f d siden";
        s.TimestampHours = "%.0f t siden";
        s.TimestampJustNow = "Akkurat nå";
        s.TimestampMinutes = "%.0f min. siden";
        s.TimestampSeconds = "%.0f sek. siden";
        s.TimestampWeeks = "%.0f u siden";
        s.ViewCommentLink = "kommentar";
        s.ViewComments2Link = "kommentarer";
        s.ViewCommentsLink = "kommentarer";
    }

    /**
     * Sets every field except TimestampDays, so for "pl" String.format(TimestampDays, 2.0) gives
     * the English "2d ago" while String.format(TimestampHours, 2.0) gives "2 godz. temu".
     */
    private static void tablePl(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Bądź pierwszą osobą, która coś opublikuje!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Brak postów";
        s.ActivityPostPlaceholder = "Napisz coś...";
        s.ActivityTitle = "Aktywność";
        s.CommentsMoreCommentsButton = "Pokaż wcześniejsze komentarze";
        s.CommentsPostPlaceholder = "Napisz komentarz...";
        s.CommentsTitle = "Komentarze";
        s.ConnectionLostMessage = "Sprawdź połączenie z internetem i spróbuj ponownie.";
        s.ConnectionLostTitle = "Utracono połączenie";
        s.ErrorAlertMessage = "Coś poszło nie tak. Spróbuj ponownie.";
        s.PullDownToRefresh = "Pociągnij w dół, aby odświeżyć";
        s.PullUpToLoadMore = "Pociągnij w górę, aby wczytać więcej";
        s.ReleaseToLoadMore = "Puść, aby wczytać więcej";
        s.ReleaseToRefresh = "Puść, aby odświeżyć";
        s.TimestampHours = "%.0f godz. temu";
        s.TimestampJustNow = "Przed chwilą";
        s.TimestampMinutes = "%.0f min temu";
        s.TimestampSeconds = "%.0f s temu";
        s.TimestampWeeks = "%.0f tyg. temu";
        // The three comment texts are all different words, so the choice between ViewComments2Link
        // and ViewCommentsLink changes the word shown; the like fields differ in the same way.
        s.ViewCommentLink = "komentarz";
        s.ViewComments2Link = "komentarzy";
        s.ViewCommentsLink = "komentarze";
        s.ViewLikeLink = "polubienie";
        s.ViewLikes2Link = "polubień";
        s.ViewLikesLink = "polubienia";
    }

    /**
     * European Portuguese, chosen only by the exact code "pt"; it shares most texts with the
     * "pt-br" table, but not the connection texts or the like words.
     */
    private static void tablePt(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Seja o primeiro a publicar algo!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Ainda não há publicações";
        s.ActivityPostPlaceholder = "Escreva algo...";
        s.ActivityTitle = "Atividades";
        s.CommentsMoreCommentsButton = "Ver comentários anteriores";
        s.CommentsPostPlaceholder = "Escreva um comentário...";
        s.CommentsTitle = "Comentários";
        s.ConnectionLostMessage = "Verifique a sua ligação à Internet e tente novamente.";
        s.ConnectionLostTitle = "Ligação perdida";
        s.ErrorAlertMessage = "Ocorreu um erro. Tente novamente.";
        s.PullDownToRefresh = "Puxe para baixo para atualizar";
        s.PullUpToLoadMore = "Puxe para cima para carregar mais";
        s.ReleaseToLoadMore = "Solte para carregar mais";
        s.ReleaseToRefresh = "Solte para atualizar";
        // The number follows "há": 3.0 gives "há 3 d".
        s.TimestampDays = "há %.0f d";
        s.TimestampHours = "há %.0f h";
        s.TimestampJustNow = "Agora mesmo";
        s.TimestampMinutes = "há %.0f min";
        s.TimestampSeconds = "há %.0f s";
        s.TimestampWeeks = "há %.0f sem.";
        s.ViewCommentLink = "comentário";
        s.ViewComments2Link = "comentários";
        s.ViewCommentsLink = "comentários";
        s.ViewLikeLink = "gosto";
        s.ViewLikes2Link = "gostos";
        s.ViewLikesLink = "gostos";
    }

    /**
     * Reached only through the lower-case key "pt-br". It repeats the shared Portuguese texts in
     * full, because a table builds only on the English values and never on another language's
     * table.
     */
    private static void tablePtBr(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Seja o primeiro a publicar algo!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Ainda não há publicações";
        s.ActivityPostPlaceholder = "Escreva algo...";
        s.ActivityTitle = "Atividades";
        s.CommentsMoreCommentsButton = "Ver comentários anteriores";
        s.CommentsPostPlaceholder = "Escreva um comentário...";
        s.CommentsTitle = "Comentários";
        s.ConnectionLostMessage = "Verifique sua conexão com a Internet e tente novamente.";
        s.ConnectionLostTitle = "Conexão perdida";
        s.ErrorAlertMessage = "Ocorreu um erro. Tente novamente.";
        s.PullDownToRefresh = "Puxe para baixo para atualizar";
        s.PullUpToLoadMore = "Puxe para cima para carregar mais";
        s.ReleaseToLoadMore = "Solte para carregar mais";
        s.ReleaseToRefresh = "Solte para atualizar";
        s.TimestampDays = "há %.0f d";
        s.TimestampHours = "há %.0f h";
        s.TimestampJustNow = "Agora mesmo";
        s.TimestampMinutes = "há %.0f min";
        s.TimestampSeconds = "há %.0f s";
        s.TimestampWeeks = "há %.0f sem.";
        s.ViewCommentLink = "comentário";
        s.ViewComments2Link = "comentários";
        s.ViewCommentsLink = "comentários";
        s.ViewLikeLink = "curtida";
        s.ViewLikes2Link = "curtidas";
        s.ViewLikesLink = "curtidas";
    }

    /**
     * Russian has three different comment texts and three different like texts, so the plural
     * field a caller picks changes the word shown.
     */
    private static void tableRu(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Опубликуйте что-нибудь первым!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Публикаций пока нет";
        s.ActivityPostPlaceholder = "Напишите что-нибудь...";
        s.ActivityTitle = "Активность";
        s.CommentsMoreCommentsButton = "Показать предыдущие комментарии";
        s.CommentsPostPlaceholder = "Напишите комментарий...";
        s.CommentsTitle = "Комментарии";
        s.ConnectionLostMessage = "Проверьте подключение к интернету и повторите попытку.";
        s.ConnectionLostTitle = "Соединение потеряно";
        s.ErrorAlertMessage = "Что-то пошло не так. Повторите попытку.";
        s.PullDownToRefresh = "Потяните вниз, чтобы обновить";
        s.PullUpToLoadMore = "Потяните вверх, чтобы загрузить ещё";
        s.ReleaseToLoadMore = "Отпустите, чтобы загрузить ещё";
        s.ReleaseToRefresh = "Отпустите, чтобы обновить";
        // 7.0 gives "7 дн. назад".
        s.TimestampDays = "%.0f дн. назад";
        s.TimestampHours = "%.0f ч назад";
        s.TimestampJustNow = "Только что";
        s.TimestampMinutes = "%.0f мин. назад";
        s.TimestampSeconds = "%.0f сек. назад";
        s.TimestampWeeks = "%.0f нед. назад";
        s.ViewCommentLink = "комментарий";
        s.ViewComments2Link = "комментариев";
        s.ViewCommentsLink = "комментария";
        s.ViewLikeLink = "лайк";
        s.ViewLikes2Link = "лайков";
        s.ViewLikesLink = "лайка";
    }

    /**
     * Spanish puts "hace" before the number, as French does; the like fields are one unchanged
     * phrase.
     */
    private static void tableEs(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "¡Sé el primero en publicar algo!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Todavía no hay publicaciones";
        s.ActivityPostPlaceholder = "Escribe algo...";
        s.ActivityTitle = "Actividades";
        s.CommentsMoreCommentsButton = "Ver comentarios anteriores";
        s.CommentsPostPlaceholder = "Escribe un comentario...";
        s.CommentsTitle = "Comentarios";
        s.ConnectionLostMessage = "Comprueba tu conexión a Internet e inténtalo de nuevo.";
        s.ConnectionLostTitle = "Se perdió la conexión";
        s.ErrorAlertMessage = "Algo salió mal. Inténtalo de nuevo.";
        s.PullDownToRefresh = "Desliza hacia abajo para actualizar";
        s.PullUpToLoadMore = "Desliza hacia arriba para cargar más";
        s.ReleaseToLoadMore = "Suelta para cargar más";
        s.ReleaseToRefresh = "Suelta para actualizar";
        // 5.0 gives "hace 5 d".
        s.TimestampDays = "hace %.0f d";
        s.TimestampHours = "hace %.0f h";
        s.TimestampJustNow = "Justo ahora";
        s.TimestampMinutes = "hace %.0f min";
        s.TimestampSeconds = "hace %.0f s";
        s.TimestampWeeks = "hace %.0f sem.";
        s.ViewCommentLink = "comentario";
        s.ViewComments2Link = "comentarios";
        s.ViewCommentsLink = "comentarios";
        s.ViewLikeLink = "me gusta";
        s.ViewLikes2Link = "me gusta";
        s.ViewLikesLink = "me gusta";
    }

    /**
     * Sets every field; the singular and plural like texts differ, while the two plural fields
     * share one word.
     */
    private static void tableSv(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Bli först med att publicera något!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Inga inlägg ännu";
        s.ActivityPostPlaceholder = "Skriv något...";
        s.ActivityTitle = "Aktiviteter";
        s.CommentsMoreCommentsButton = "Visa tidigare kommentarer";
        s.CommentsPostPlaceholder = "Skriv en kommentar...";
        s.CommentsTitle = "Kommentarer";
        s.ConnectionLostMessage = "Kontrollera din internetanslutning och försök igen.";
        s.ConnectionLostTitle = "Anslutningen bröts";
        s.ErrorAlertMessage = "Något gick fel. Försök igen.";
        s.PullDownToRefresh = "Dra nedåt för att uppdatera";
        s.PullUpToLoadMore = "Dra uppåt för att läsa in mer";
        s.ReleaseToLoadMore = "Släpp för att läsa in mer";
        s.ReleaseToRefresh = "Släpp för att uppdatera";
        // 2.0 gives "2 d sedan".
        s.TimestampDays = "%.0f d sedan";
        s.TimestampHours = "%.0f tim sedan";
        s.TimestampJustNow = "Just nu";
        s.TimestampMinutes = "%.0f min sedan";
        s.TimestampSeconds = "%.0f sek sedan";
        s.TimestampWeeks = "%.0f v sedan";
        s.ViewCommentLink = "kommentar";
        s.ViewComments2Link = "kommentarer";
        s.ViewCommentsLink = "kommentarer";
        s.ViewLikeLink = "gillamarkering";
        s.ViewLikes2Link = "gillamarkeringar";
        s.ViewLikesLink = "gillamarkeringar";
    }

    /**
     * Tagalog; sets every field except the like fields, and uses one word for all three comment
     * fields.
     */
    private static void tableTl(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Maging una sa pag-post!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Wala pang mga post";
        s.ActivityPostPlaceholder = "Sumulat ng kahit ano...";
        s.ActivityTitle = "Mga Aktibidad";
        s.CommentsMoreCommentsButton = "Ipakita ang mga naunang komento";
        s.CommentsPostPlaceholder = "Sumulat ng komento...";
        s.CommentsTitle = "Mga Komento";
        s.ConnectionLostMessage = "Tingnan ang iyong koneksyon sa internet at subukang muli.";
        s.ConnectionLostTitle = "Nawala ang koneksyon";
        s.ErrorAlertMessage = "Nagkaroon ng problema. Pakisubukang muli.";
        s.PullDownToRefresh = "Hilahin pababa para mag-refresh";
        s.PullUpToLoadMore = "Hilahin pataas para mag-load pa";
        s.ReleaseToLoadMore = "Bitawan para mag-load pa";
        s.ReleaseToRefresh = "Bitawan para mag-refresh";
        // 4.0 gives "4 araw ang nakalipas".
        s.TimestampDays = "%.0f araw ang nakalipas";
        s.TimestampHours = "%.0f oras ang nakalipas";
        s.TimestampJustNow = "Ngayon lang";
        s.TimestampMinutes = "%.0f minuto ang nakalipas";
        s.TimestampSeconds = "%.0f segundo ang nakalipas";
        s.TimestampWeeks = "%.0f linggo ang nakalipas";
        s.ViewCommentLink = "komento";
        s.ViewComments2Link = "komento";
        s.ViewCommentsLink = "komento";
    }

    /**
     * Turkish; sets every field, with one form per noun for both singular and plural.
     */
    private static void tableTr(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "İlk paylaşımı sen yap!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Henüz gönderi yok";
        s.ActivityPostPlaceholder = "Bir şeyler yaz...";
        s.ActivityTitle = "Etkinlikler";
        s.CommentsMoreCommentsButton = "Önceki yorumları göster";
        s.CommentsPostPlaceholder = "Yorum yaz...";
        s.CommentsTitle = "Yorumlar";
        s.ConnectionLostMessage = "İnternet bağlantını kontrol et ve tekrar dene.";
        s.ConnectionLostTitle = "Bağlantı kesildi";
        s.ErrorAlertMessage = "Bir hata oluştu. Lütfen tekrar dene.";
        s.PullDownToRefresh = "Yenilemek için aşağı çek";
        s.PullUpToLoadMore = "Daha fazlası için yukarı çek";
        s.ReleaseToLoadMore = "Daha fazlası için bırak";
        s.ReleaseToRefresh = "Yenilemek için bırak";
        // 5.0 gives "5 gün önce".
        s.TimestampDays = "%.0f gün önce";
        s.TimestampHours = "%.0f saat önce";
        s.TimestampJustNow = "Az önce";
        s.TimestampMinutes = "%.0f dakika önce";
        s.TimestampSeconds = "%.0f saniye önce";
        s.TimestampWeeks = "%.0f hafta önce";
        s.ViewCommentLink = "yorum";
        s.ViewComments2Link = "yorum";
        s.ViewCommentsLink = "yorum";
        s.ViewLikeLink = "beğeni";
        s.ViewLikes2Link = "beğeni";
        s.ViewLikesLink = "beğeni";
    }

    /**
     * Ukrainian; the three comment texts are three different words, and ViewLikes2Link differs
     * from the other two like fields, so the plural field a caller picks changes the word shown.
     */
    private static void tableUk(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Опублікуйте щось першим!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Публікацій ще немає";
        s.ActivityPostPlaceholder = "Напишіть щось...";
        s.ActivityTitle = "Активність";
        s.CommentsMoreCommentsButton = "Показати попередні коментарі";
        s.CommentsPostPlaceholder = "Напишіть коментар...";
        s.CommentsTitle = "Коментарі";
        s.ConnectionLostMessage = "Перевірте підключення до інтернету й спробуйте ще раз.";
        s.ConnectionLostTitle = "З'єднання втрачено";
        s.ErrorAlertMessage = "Щось пішло не так. Спробуйте ще раз.";
        s.PullDownToRefresh = "Потягніть униз, щоб оновити";
        s.PullUpToLoadMore = "Потягніть угору, щоб завантажити ще";
        s.ReleaseToLoadMore = "Відпустіть, щоб завантажити ще";
        s.ReleaseToRefresh = "Відпустіть, щоб оновити";
        s.TimestampDays = "%.0f дн. тому";
        s.TimestampHours = "%.0f год тому";
        s.TimestampJustNow = "Щойно";
        s.TimestampMinutes = "%.0f хв тому";
        s.TimestampSeconds = "%.0f с тому";
        s.TimestampWeeks = "%.0f тиж. тому";
        // The singular comment word differs from both plural forms set just below.
        s.ViewCommentLink = "коментар";
        s.ViewComments2Link = "коментарів";
        s.ViewCommentsLink = "коментарі";
        s.ViewLikeLink = "вподобання";
        s.ViewLikes2Link = "вподобань";
        s.ViewLikesLink = "вподобання";
    }

    /**
     * Vietnamese; sets every field, with the same text for one and for many in both the comment
     * and the like fields.
     */
    private static void tableVi(LanguageStrings s) {
        s.ActivityAllNoActivitiesPlaceholderMessage = "Hãy là người đầu tiên đăng bài!";
        s.ActivityAllNoActivitiesPlaceholderTitle = "Chưa có bài viết nào";
        s.ActivityPostPlaceholder = "Viết gì đó...";
        s.ActivityTitle = "Hoạt động";
        s.CommentsMoreCommentsButton = "Xem bình luận trước đó";
        s.CommentsPostPlaceholder = "Viết bình luận...";
        s.CommentsTitle = "Bình luận";
        s.ConnectionLostMessage = "Vui lòng kiểm tra kết nối Internet và thử lại.";
        s.ConnectionLostTitle = "Mất kết nối";
        s.ErrorAlertMessage = "Đã xảy ra lỗi. Vui lòng thử lại.";
        s.PullDownToRefresh = "Kéo xuống để làm mới";
        s.PullUpToLoadMore = "Kéo lên để tải thêm";
        s.ReleaseToLoadMore = "Thả ra để tải thêm";
        s.ReleaseToRefresh = "Thả ra để làm mới";
        // The number comes first, then the unit and "trước": 2.0 gives "2 ngày trước".
        s.TimestampDays = "%.0f ngày trước";
        s.TimestampHours = "%.0f giờ trước";
        s.TimestampJustNow = "Vừa xong";
        s.TimestampMinutes = "%.0f phút trước";
        s.TimestampSeconds = "%.0f giây trước";
        s.TimestampWeeks = "%.0f tuần trước";
        s.ViewCommentLink = "bình luận";
        s.ViewComments2Link = "bình luận";
        s.ViewCommentsLink = "bình luận";
        s.ViewLikeLink = "lượt thích";
        s.ViewLikes2Link = "lượt thích";
        s.ViewLikesLink = "lượt thích";
    }
}
