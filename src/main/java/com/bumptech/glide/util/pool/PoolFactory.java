package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/**
 * 池工厂
 */
public final class PoolFactory {
    /**
     * Instances that expose a verifier get their recycled flag set by the pool: false on acquire,
     * true on release.
     */
    public interface Poolable {

        StateVerifier getVerifier();
    }

    public interface Factory<T> {

        T create();
    }

    public interface Resetter<T> {

        void reset(T object);
    }



    /**
     * 建造一个池
     */
    private static <T> Pool<T> build(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        //建造一个带重置完成后回调的池工厂
        return new ResettingPool<T>(pool, factory, resetter);
    }




    /*
     * Resetters
     */


    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {

                /**
                 * 空的重置方法
                 */
                @SuppressWarnings("rawtypes")

                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * One shared instance serves every T, because reset ignores its argument.
     */
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }



    /**
     * 建造一个池
     * @param poolSize 池的初始大小
     * @param factory 池的初始工厂
     * @param <T> 泛型
     * @return Pool
     */
    public static <T extends Poolable> Pool<T> pool(
            int poolSize, Factory<T> factory) {
        // The SimplePool keeps at most poolSize idle instances. When it is full, release returns
        // false and the instance is not kept.
        return create(new SimplePool<T>(poolSize), factory);
    }

    /**
     * 建造一个池
     * @param pool 池
     * @param factory 工厂
     * @param <T> 泛型
     * @return Pool
     */
    private static <T extends Poolable> Pool<T> create(
            Pool<T> pool, Factory<T> factory) {
        return build(pool, factory, PoolFactory.<T>noOpResetter());
    }

    /**
     * Returns a new {@link Pool} for {@link java.util.List} classes to use to store
     * the objects in lists which extends {@link ArrayList} and is reused via {@link List#clear()}.
     *
     * @param <T> The type of {@link List} that will be stored in the pool.
     */
    public static <T> Pool<List<T>> listPool() {
        // Keeps up to 20 idle lists; once they are all taken, acquire creates a new one.
        return listPool(20);
    }



    /**
     * 建造一个池
     * @param maxSize 池最大额Size
     * @param <T> 泛型
     * @return Pool
     */
    public static <T> Pool<List<T>> listPool(int maxSize) {
        return build(
                //基础的池   池的最大size
                new SimplePool<List<T>>(maxSize),
                //工厂 创建一个ArrayList
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                //空池回调 重置List
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing keeps the next caller from seeing old elements. ArrayList keeps
                        // its backing array, so the reused list does not grow again from empty.
                        object.clear();
                    }
                });
    }




    /**
     * 重置池
     * @param <T> 泛型
     */
    private static final class ResettingPool<T> implements Pool<T> {
        //接口 Pool 提供了池的基本方法 acquire和release
        private final Pool<T> pool;
        //接口 Factory 创建一个 什么T类型的实例
        private final Factory<T> factory;
        //接口 Resetter 重置方法
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * An empty pool never yields null here; the factory fills the gap. Both pooled and newly
         * created instances are marked not recycled before they are returned.
         */
        @Override
        public T acquire() {
            //从池中取出一个实例 可能为空
            T result = pool.acquire();
            //如果池为空
            if (result == null) {
                //用工厂新建一个实例
                result = factory.create();
                //打个log
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            //如果 result是接口 Poolable的实例 表明需要管理状态
            if (result instanceof Poolable) {
                //将从池中取出的实例标记为未回收
                ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
            }
            //最后返回一个可能是新的的实例
            return result;
        }

        /**
         * The instance is marked recycled and reset even when the pool is full. In that case
         * release returns false and the instance is dropped, but it is already cleared.
         */
        @Override
        public boolean release(T instance) {
            //如果实例是 Poolable类型 将要进入回收
            if (instance instanceof Poolable) {
                //将实例本身标记为即将回收
                ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
            }
            //调用重置实例
            resetter.reset(instance);
            //将resetter之后的实例放入pool
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";
}
