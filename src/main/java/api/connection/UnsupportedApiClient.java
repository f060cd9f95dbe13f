/*
 * Subclass of c whose connection, query, listener and dump methods all throw
 * UnsupportedOperationException with the message given at construction.
 */
package api.connection;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import results.ResultHandle;

/**
 * Unsupported API Client: every operation throws with the given message.
 */
public class UnsupportedApiClient extends c {

	/**
	 * Every override reuses this text unchanged; a null message yields an exception with no detail
	 * text.
	 */
	private final String message;

	public UnsupportedApiClient(String message) {
		this.message = message;
	}
	
    @Override
	public void A() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void g() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void i() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Even dumping throws, so code that dumps several clients must catch the exception to get past
     * this one.
     */
    @Override
    public void j(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    @NonNull
    public ConnectionResult p(@NonNull a_2<?> api) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public ConnectionResult d() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Timeout and unit are ignored; the call throws at once instead of waiting.
     */
    @Override
    public ConnectionResult e(long timeout, @NonNull TimeUnit unit) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public ResultHandle<Status> f() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Registration throws as well, so no callback is stored and none is ever invoked.
     */
    @Override
    public void B(@NonNull c.b callback) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void E(@NonNull c.b callback) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void registerConnectionFailedListener(@NonNull c.c_2 listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionFailedListener(@NonNull c.c_2 listener) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Boolean queries throw rather than return false, so callers cannot probe state without
     * catching.
     */
    @Override
    public boolean u() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean v() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean w(@NonNull c.b callback) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean x(@NonNull c.c_2 listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void D(@NonNull FragmentActivity activity) {
        throw new UnsupportedOperationException(message);
    }
    
    /**
     * Throws for any api passed, like p.
     */
    @Override
    public boolean t(@NonNull a_2<?> api) {
    	throw new UnsupportedOperationException(message);
    }
    
}
