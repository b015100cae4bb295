/*
 * After the startup task succeeds, reads a JSON file into an InfoPreLoad with Gson and builds the
 * AppDatabase named "db" through g.n.a.f. It wraps that database in a PlaylistDao and
 * ChannelRepository and blocks while GetJsonFileCoroutine runs with them. Then, like the failure
 * listener, it either opens MainActivity or sets Utils.isParsing and stores the activity.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.solrovex.m3uplayeriptv.db.AppDatabase;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import app.channel.PlaylistDao;
import app.config.InfoPreLoad;
import app.data.repository.ChannelRepository;

import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

/**
 * onSuccess ignores the task result and works only from the file and activity given here.
 */
public final class ImportSuccessListener<TResult> implements OnSuccessListener {
    public final File file;
    public final Activity activity;

    public ImportSuccessListener(File file, Activity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {

        try{

            InputStream is = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read() call; an empty
            // file yields an empty string, which Gson turns into a null InfoPreLoad.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);

            // Ref.ObjectRef holders pass the parsed info and the repository to the coroutine as
            // shared references.
            Ref.ObjectRef info = new Ref.ObjectRef<InfoPreLoad>();
            info.element = new Gson().fromJson(json, InfoPreLoad.class);

            AppDatabase db = g.n.a.f(activity, AppDatabase.class, "db").b();
            PlaylistDao dao = new PlaylistDao(db);
            Ref.ObjectRef plrDB = new Ref.ObjectRef<ChannelRepository>();
            plrDB.element = new ChannelRepository(dao);
            // runBlocking holds this callback's thread until the coroutine completes, so
            // navigation below happens only afterwards; anything it throws is swallowed by the
            // catch.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GetJsonFileCoroutine(this, plrDB,info,null));

        } catch (Exception e){
            // a missing or unreadable file is ignored; startup goes on below
        }

        // open the main screen now, or leave this activity for the other step to finish
        if(Utils.isDownloading) {

            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();

        }else{

            Utils.isParsing = true;
            Utils.currentActivity = activity;

        }

    }
}
