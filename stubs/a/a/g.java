package a.a;

/** Stand-in for the tween engine's accessor: a() reads a target's values of a type into the array and returns their count, b() writes them. */
public interface g {
	int a(Object target, int type, float[] values);

	void b(Object target, int type, float[] values);
}
