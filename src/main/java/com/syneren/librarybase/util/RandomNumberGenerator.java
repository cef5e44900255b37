/*
 * Singleton created lazily through a holder class on the first getInstance call. Its one method
 * adds a random number of a chosen digit count to the current time in milliseconds.
 */
package com.syneren.librarybase.util;

public class RandomNumberGenerator {

    public static RandomNumberGenerator getInstance(){
        return Holder.instance;
    }

    private static class Holder{
        private static final RandomNumberGenerator instance = new RandomNumberGenerator();
    }

    /**
     * 生成长度为 digitNum 的随机数
     * @param digitNum 随机数位数大于等于 1
     * @return 时间戳 + 随机数
     */
    public long generateRandomNumber(int digitNum) {
        // 参数检测
        if (digitNum < 1) {
            // A digit count below 1 is rejected, because 10 raised to a negative power would make
            // the minimum a fraction and the cast would turn it into 0.
            throw new IllegalArgumentException("随机数位数必须大于0");
        }
        // 获取当前时间戳
        long num = System.currentTimeMillis();
        // 随机数最小值
        long minNum = (long)Math.pow(10, digitNum - 1);
        // 生成 digitNum 位随机数
        long randomNum = (long)(Math.random() * 9 * Math.pow(10, digitNum - 1))
                + minNum;
        // The two values are added, not joined. For example, with digitNum 3, minNum is 100 and
        // the random part is 0 to 899 plus 100, so 100 to 999 is added to the timestamp.
        return num + randomNum;
    }
}
